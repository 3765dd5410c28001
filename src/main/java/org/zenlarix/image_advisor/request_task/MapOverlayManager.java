/*
 * Keeps submissions keyed by id, groups those inside the visible map region into MarkerClusters by
 * distance, and draws one marker per cluster on a GoogleMap. start2 posts MapUpdateTask, which
 * calls checkBounds and reposts itself while continuousUpdate is set. A changed center or zoom
 * recomputes the corner locations and starts a LoadSightingsTask thread, whose messages let
 * UpdateHandler run refreshMarkers on the handler's thread. refreshMarkers sets the cluster radius
 * from the view width, rebuilds the clusters, and then draws the markers, fitting the camera once
 * if asked. The listeners read markers, clusters and selectedMarker directly.
 */
package org.zenlarix.image_advisor.request_task;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.zenlarix.image_advisor.model.Submission;

public class MapOverlayManager {
	/**
	 * Compared against clusters.size() to detect a single cluster.
	 */
	private static final Integer ONE = 1;
	
	
	
	static Logger logger = LogManager
			.getLogger(MapOverlayManager.class);

	/**
	 * Submissions keyed by submission id, so a repeated id replaces the earlier entry. Stays null
	 * until setSightings or addInitialSighting creates it.
	 */
	private HashMap sightings;

	private GoogleMap map;
	
	/**
	 * One marker per drawn cluster, added in cluster order, so InfoWindowClickListener can map a
	 * marker back to its cluster by index.
	 */
	List markers;

	/**
	 * Center and zoom of the last handled view. checkBounds reloads only when either one differs.
	 */
	private LatLng lastCenter;

	private LatLng cornerSouthWest;

	private LatLng cornerNorthEast;

	private Location southWestLocation;

	private Location northEastLocation;

	private float lastZoom;

	/**
	 * When true, the next showMarkers moves the camera to fit the markers. fitCameraToMarkers
	 * clears it afterwards.
	 */
	private boolean fitCamera;

	Context context;

	/**
	 * Zoom used when a single cluster or sighting is centered. Null means zoom 10.
	 */
	private Float zoomLevel;

	/**
	 * The last tapped marker. A redrawn marker at the same position reopens its info window unless
	 * createMode is set.
	 */
	Marker selectedMarker;

	private long creationTime = System.currentTimeMillis();
	
	/**
	 * Set again by setMap and cleared once setSightings receives a non-null list.
	 * addInitialSighting seeds only while it is true.
	 */
	private boolean initialPending = true;

	private String mode = null;

	ArrayList clusters;

	/**
	 * Read and cleared by UpdateHandler on message 1.
	 */
	boolean pendingUpdate;

	private LatLng cornerSouthEast;

	private LatLngBounds visibleBounds;

	boolean createMode = false;

	boolean continuousUpdate = true;
	
	private boolean running;

	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * constructs this manager. The worker thread uses it to move marker work back onto that
	 * thread.
	 */
	Handler handler = new UpdateHandler(this);

	Runnable updateTask = new MapUpdateTask(this);

	Activity activity;

	private Submission initialSighting;

	public MapOverlayManager(Activity activity, Submission initialSighting,
			String mode) {
		this.activity = activity;
		this.initialPending = true;
		this.initialSighting = initialSighting;
		this.mode = mode;
		
		// createMode is set only for the mode "create". A null mode leaves it false.
		if (this.mode != null && this.mode.equals("create"))
			this.createMode = true;
		
	}

	/**
	 * A null map is ignored. Listeners are attached only for a new map instance, so repeated calls
	 * with the same map don't attach them again.
	 */
	public void setMap(GoogleMap map, Context context, FragmentManager fragmentManager, Float zoomLevel) {
		
		if (map != null) {
			this.context = context;

			if (this.map != map) {
				this.map = map;

				this.map.setOnMarkerClickListener(new MarkerClickListener(this));
				this.map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));

				if (markers == null) {
					markers = new ArrayList();
				}
			}
			if (zoomLevel != null) {
				this.zoomLevel = zoomLevel;
			}
			this.initialPending = true;
		}

	}

	/**
	 * start with handler
	 * 
	 */
	public void start2(boolean fitCamera) {
		// Posts the first check at once, and MapUpdateTask then reposts itself. fitCamera decides
		// whether the first refresh moves the camera.
		this.fitCamera = fitCamera;
		handler.post(updateTask);
		running = true;
	}

	final void checkBounds() {
		if (map == null) {
			logger.error("mapview is null ! cant be ");
			// Without a map, the periodic check is cancelled.
			handler.removeCallbacks(updateTask);
		} else {

			// visibleBounds is shared with buildClusters, which filters sightings against it.
			visibleBounds = map.getProjection().getVisibleRegion().latLngBounds;

			// only reload when the center or the zoom has changed
			if (!(visibleBounds.getCenter().equals(lastCenter)
					&& lastZoom == map.getCameraPosition().zoom)) {
				recalculateCorners();
				loadSightingsAsync();
			}

		}
	}

	/**
	 * Records the center and zoom so the next checkBounds can skip an unchanged view. It then
	 * builds the two corner Locations whose distance sets the cluster radius.
	 */
	final void recalculateCorners() {
		lastCenter = visibleBounds.getCenter();
		lastZoom = map.getCameraPosition().zoom;
		// cornerSouthWest takes the northeast latitude, so its distance to cornerNorthEast
		// measures the view's width along its top edge.
		cornerSouthWest = new LatLng(visibleBounds.northeast.latitude,
				visibleBounds.southwest.longitude);
		cornerNorthEast = new LatLng(visibleBounds.northeast.latitude,
				visibleBounds.northeast.longitude);
		cornerSouthEast = new LatLng(visibleBounds.southwest.latitude,
				visibleBounds.northeast.longitude);

		// The provider name is left empty because these Locations only serve distanceTo.
		southWestLocation = new Location("");
		southWestLocation.setLatitude(cornerSouthWest.latitude);
		southWestLocation.setLongitude(cornerSouthWest.longitude);

		northEastLocation = new Location("");
		northEastLocation.setLatitude(cornerNorthEast.latitude);
		northEastLocation.setLongitude(cornerNorthEast.longitude);
	}

	/**
	 * Merges into the existing map rather than replacing it, and skips null entries. A null list
	 * leaves initialPending unchanged, while any non-null list clears it, even an empty one.
	 */
	public void setSightings(List sightingList) {
		if (sightings == null) {
			sightings = new HashMap();
		}
		if (sightingList == null) {
			logger.debug("null As funde List");

		} else {
			for (Submission sighting : (List<Submission>) sightingList) {
				if (sighting != null) {
					sightings.put(sighting.getSubmissionId(), sighting);
				} else {
					logger.error("sighting in given list is null .. shouldnt be");
				}

			}
			initialPending = false;
		}
	}

	public void loadSightingsAsync() {
		// Each call starts a new thread running LoadSightingsTask.
		new Thread (new LoadSightingsTask(this)).start();
	}

	final void refreshMarkers() {
		// The order matters. The radius must be set before buildClusters groups sightings, and it
		// reads the corners from recalculateCorners.
		if (sightings != null) {
				updateClusterDistance();
				buildClusters();
				showMarkers();

		}
	}

	final void addInitialSighting() {
		// Seeds only when no map exists yet, so it never adds to sightings that are already
		// loaded.
		if (sightings == null && initialPending && initialSighting != null) {
			sightings = new HashMap();
			sightings.put(initialSighting.getSubmissionId(), initialSighting);
		}
	}

	/**
	 * update the distance depending on the zoom level. should summarize
	 * markers, if they are close to each other
	 */
	private void updateClusterDistance() {
		// based on width of the view
		float metersDistance = southWestLocation
				.distanceTo(northEastLocation) / 4;
			// Example: a view 40 km wide sets a search radius of 10,000 m.
			MarkerCluster.setSearchRadius(metersDistance);
	}

	/**
	 * From the loaded list of sightings, summarize the ones that are close to
	 * each other and lie within the visible bounds.
	 */
	private void buildClusters() {
		if (map != null) {
			if (clusters == null) {
				clusters = new ArrayList();
			}
			// Both the cluster list and all map overlays are cleared, so markers from the previous
			// view do not linger.
			clusters.clear();
			map.clear();

			if (sightings != null && sightings.keySet().size() != 0
					&& sightings.values() != null
					&& sightings.values().size() != 0) {


				MarkerCluster cluster = null;
				// Each sighting joins the first cluster that covers it or starts a new one, so the
				// grouping depends on the HashMap's iteration order.
				for (Submission sighting : (Collection<Submission>) sightings
						.values()) {
					
					// Sightings that lack bounds or a coordinate are skipped entirely.
					if (sighting != null && visibleBounds != null && visibleBounds.southwest != null && visibleBounds.northeast != null
							&& sighting.getLocation() != null && sighting.getLocation().getLongitude() != null && sighting.getLocation().getLatitude() != null) {
						
						
					
						
						// In landscape at exactly zoom 2, latitude must lie strictly between the
						// bounds' latitudes. Longitude must be above the northeast longitude and
						// below the southwest longitude.
						if(isLandscapeAtZoomTwo()){
							
							if (sighting.getLocation() != null && sighting.getLocation().getLatitude() > visibleBounds.southwest.latitude && sighting.getLocation().getLatitude() < visibleBounds.northeast.latitude
									&& sighting.getLocation().getLongitude() > visibleBounds.northeast.longitude && sighting.getLocation().getLongitude() < visibleBounds.southwest.longitude
									) {
								cluster = findCluster(sighting);

								if (cluster == null) {
									clusters.add(new MarkerCluster(sighting, context));
									logger.info("add to combinded list " + sighting);
								} else {
									logger.info("add to marker list " + sighting);
									cluster.addSubmissionId(sighting.getSubmissionId());
								}
								
							} 
							
						}else if (sighting.hasLocation()
								&& visibleBounds.contains(new LatLng(sighting
										.getLocation().getLatitude(), sighting
										.getLocation().getLongitude()))) {
							// Otherwise LatLngBounds.contains decides whether the sighting is
							// visible.
							cluster = findCluster(sighting);

							if (cluster == null) {
								clusters.add(new MarkerCluster(sighting, context));
							} else {
								cluster.addSubmissionId(sighting.getSubmissionId());
							}

						}

					}

				}
			}
		}
	}

	private boolean isLandscapeAtZoomTwo() {
		// This is an exact float comparison, so a zoom of 2.5 does not count.
		return map.getCameraPosition().zoom == 2 && isLandscape();
	}

	private boolean isLandscape() {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Add a marker for each MarkerCluster in clusters. If fitCamera is set,
	 * adjust the camera to show all markers.
	 */
	private void showMarkers() {
		// Cleared like the map in buildClusters, so markers only holds markers for the current
		// clusters.
		if (markers != null) {
			markers.clear();
		} else {
			markers = new ArrayList();
		}
		if (fitCamera) {
			fitCameraToMarkers();
		} else {
			addClusterMarkers();
		}
	}

	private void addClusterMarkers() {
		Marker marker;
		for (MarkerCluster cluster : (ArrayList<MarkerCluster>) clusters) {
			marker = (Marker) map.addMarker(cluster.createMarkerOptions(activity));
			markers.add(marker);

			if (selectedMarker != null
					&& marker.getPosition().equals(selectedMarker.getPosition())
					&& !createMode) {
				marker.showInfoWindow();
			}
		}
	}

	private void fitCameraToMarkers() {
		if (clusters != null) {
			Marker marker;
			LatLngBounds.Builder builder;

			// With zero or one cluster, the camera first centers on an arbitrary sighting from the
			// HashMap, at zoomLevel or 10.
			if (clusters.size() <= 1) {
				logger.debug("_combindedFunde null " + sightings.size() + " - "
						+ clusters.size());

				Submission sighting = sightings.isEmpty() ? null
						: (Submission) sightings.values().iterator().next();

				if (sightings.size() != 0 && sighting.getLocation() != null
						&& sighting.getLocation() != null
						&& sighting.getLocation().getLatitude() != null
						&& sighting.getLocation().getLongitude() != null) {

					if (zoomLevel == null) {
						map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sighting
								.getLocation().getLatitude(), sighting.getLocation()
								.getLongitude()), 10));
					} else {
						map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sighting
								.getLocation().getLatitude(), sighting.getLocation()
								.getLongitude()), zoomLevel));
						logger.debug("set zoom to " + zoomLevel);
					}

					fitCamera = false;
				}
			}

			// Only clusters whose submission has a location get a marker and widen the bounds.
			builder = new LatLngBounds.Builder();
			for (MarkerCluster cluster : (ArrayList<MarkerCluster>) clusters) {

				try {
					if (cluster.getSubmission().hasLocation()) {
						marker = (Marker) map.addMarker(cluster
								.createMarkerOptions(activity));
						builder.include((LatLng) marker.getPosition());
						markers.add(marker);
					}
				} catch (NullPointerException e) {
					logger.error("cant set Marker! " + e.toString());
				}
			}
			try {
				// builder.build() needs at least one included point, which the size check
				// guarantees. The padding is 30 pixels.
				if (markers.size() > 0) {
					LatLngBounds bounds = builder.build();

					map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
				}
				// A single cluster makes the bounds a single point, so the zoom is then set to
				// zoomLevel, or 10 when null.
				if (clusters.size() == ONE.intValue()) {
					if (zoomLevel == null) {
						map.moveCamera(CameraUpdateFactory.zoomTo(10));
					} else {
						logger.info("set Zoom to " + zoomLevel);
						map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
					}
				}

			} catch (Exception e) {
				logger.info("cant set Camera on map " + e.toString());
				e.printStackTrace();
			}

			// Cleared so later refreshes only redraw markers and leave the camera alone.
			fitCamera = false;

		}
	}

	/**
	 * Linear scan that returns the first match. It returns null when no clusters exist or none is
	 * in range.
	 */
	private MarkerCluster findCluster(Submission sighting) {
		if (clusters.size() != 0) {
			for (MarkerCluster cluster : (ArrayList<MarkerCluster>) clusters) {
				if (cluster.isWithinRadius(sighting)) {
					return cluster;
				}
			}
		}
		return null;
	}

	public void stop() {
		// Removes pending updateTask posts, which also ends MapUpdateTask's rescheduling. A
		// LoadSightingsTask thread that is already running still sends its messages.
		handler.removeCallbacks(updateTask);
		running = false;
	}

}
