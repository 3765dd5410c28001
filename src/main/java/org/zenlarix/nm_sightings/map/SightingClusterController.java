/*
 * Groups sightings into distance-based clusters within the visible map region and places one
 * Google Maps marker per cluster. attach binds the map and installs the marker and info-window
 * listeners. updateIfBoundsChanged records the new viewport when its centre or zoom has moved.
 * redraw then loads the sightings if needed, sets the cluster distance from the viewport width,
 * rebuilds the clusters and runs DrawCompoundsTask. Fields such as selectedMarker, fromMyMapView
 * and mode are package-visible, so the listener and task objects created here can read them.
 * updateBounds must run before drawing, because the threshold is measured between the corners it
 * stores.
 */
package org.zenlarix.nm_sightings.map;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;

public class SightingClusterController {
    static Logger _logger = LogManager.getLogger(SightingClusterController.class);
    private static final Integer ONE = 1;

    /**
     * Holds SightingMarkerBuilder entries, rebuilt from scratch by createClusters on each draw.
     */
    ArrayList clusters;


    private LatLngBounds bounds;
    /**
     * Markers added during the latest drawPins call.
     */
    List markers;
    private Location locationA;
    private Location locationB;
    private LatLng cornerA;
    private LatLng cornerB;
    private LatLng lastCenter;

    /**
     * Reference point for logTiming; it starts at construction and is reset by every logTiming
     * call.
     */
    private long lastRedrawMillis = System.currentTimeMillis();

    private LatLng cornerC;

    private float lastZoom;
    /**
     * Set by the constructor and attach; cleared once data comes from loadDataIfNeeded or from a
     * non-null list in setSightings.
     */
    private boolean needsLoad = true;

    Activity activity;

    GoogleMap map;
    boolean fromMyMapView = false;
    Marker selectedMarker;

    private Sighting singleSighting;

    private boolean drawEnabled = true;
    private boolean running;
    public HashMap sightingsById;
    /**
     * Null or empty means default mode; "mymapview" makes loadDataIfNeeded use all of the member's
     * own sightings.
     */
    String mode = null;

    public SightingClusterController (Activity activity, boolean comesFromMyMapView, Sighting theSightingToDraw, String theMode){
        this.activity = activity;
        this.needsLoad = true;
        this.fromMyMapView = comesFromMyMapView;
        this.singleSighting = theSightingToDraw;
        mode = theMode;
    }
    final boolean isMyMapView() {
        return mode !=null && mode.equals("mymapview");
    }
    final boolean isDefaultMode() {
        return mode ==null || mode.equals("");
    }

    /**
     * A null map is ignored entirely. Listeners are installed only when a different map instance
     * arrives, so repeated attach calls with the same map add no further listeners. needsLoad is
     * set in either case.
     */
    public void attach(GoogleMap targetMapView, Context context, FragmentManager owner, Float targetZoom) {
        if (targetMapView!=null) {
            this.context = context;
            if (map != targetMapView) {
                map = targetMapView;
                map.setOnMarkerClickListener(new MarkerClickListener(this));
                map.setOnInfoWindowClickListener(new InfoWindowClickHandler(this));
                if (markers==null) {
                    markers = new ArrayList();
                }

            }
            needsLoad = true;

        }

    }
    private Runnable redrawTask = new ZoomChecker(SightingClusterController.this);
    private boolean enabled = true;

    /**
     * Redraws only when the viewport centre or zoom differs from the last recorded values. On the
     * first call lastCenter is null and LatLng.equals returns false, so the first call always
     * redraws.
     */
    public void updateIfBoundsChanged (boolean isVisible){
        _logger.warn("============= DECIDE REDRAW =================");
        _logger.warn("=============================================");
        if (this.map==null){
            _logger.error("mapview is null ! cant be ");
        }else {
            bounds = this.map.getProjection().getVisibleRegion().latLngBounds;

            if (!bounds.getCenter().equals(lastCenter) || lastZoom != this.map.getCameraPosition().zoom) {
                _logger.trace("Bounds Center " + bounds.getCenter() + " vs " + lastCenter);
                _logger.trace("Zoom " + lastZoom + " vs " + this.map.getCameraPosition().zoom);
                this.updateBounds();
                redraw(isVisible);
            }
        }

    }

    /**
     * cornerA is the north-west corner and cornerB the north-east corner, so locationA to
     * locationB spans the top edge. For bounds with south-west (47.0, 8.0) and north-east (47.2,
     * 8.4), cornerA is (47.2, 8.0) and cornerB is (47.2, 8.4).
     */
    private void updateBounds() {
        lastCenter = bounds.getCenter();
        lastZoom = map.getCameraPosition().zoom;

        cornerA = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
        cornerB = new LatLng(bounds.northeast.latitude, bounds.northeast.longitude);
        cornerC = new LatLng(bounds.southwest.latitude, bounds.northeast.longitude);
        locationA = new Location("");
        locationA.setLatitude (cornerA.latitude );
        locationA.setLongitude(cornerA.longitude);

        locationB = new Location("");
        locationB.setLatitude (cornerB.latitude );
        locationB.setLongitude(cornerB.longitude);
    }

    /**
     * Merges into any existing map keyed by GetId, so a repeated id replaces the earlier sighting.
     * Null entries are logged and skipped. A null list changes nothing. A non-null list clears
     * needsLoad, and because loadDataIfNeeded only fills a null map, these sightings are used
     * instead of the module's.
     */
    public void setSightings(List theSightingsList) {
        if (sightingsById ==null){
            sightingsById = new HashMap();
        }
        if (theSightingsList==null) {
            _logger.debug("null As funde List");
        }
        else{
            for (Sighting sighting : (List<Sighting>)theSightingsList) {
                if (sighting!=null)
                    sightingsById.put(sighting.GetId(), sighting);
                else
                    _logger.error ("sighting in given list is null .. shouldnt be");
            }
            needsLoad = false;
        }


    }
    private Context context;




    public void redraw(boolean isVisible){
        _logger.info ("redraw map");
        logTiming ("LoadDataIfNeeded");
        this.loadDataIfNeeded();
        logTiming ("Now DrawOnMap " + isVisible);
        this.drawOnMap(isVisible);
    }

    private void drawOnMap(boolean isVisible) {
        // Does nothing while sightingsById is null.
        if (sightingsById ==null){
        }else {
            logTiming ("AdjustDistanceThreshold");

            this.adjustDistanceThreshold();
            logTiming ("Create Compunds: " + sightingsById.values().size());
            this.createClusters();

            _logger.trace("Combined: " + clusters.size());
            Runnable THrun = new DrawCompoundsTask(this,isVisible);
            boolean handled = false;
            // With 21 clusters on a Base_LeftNavigation_Activity, the loading layer is shown and
            // drawing is posted 10 ms later. With 20 or fewer clusters, or with another activity,
            // the task runs at once on the calling thread.
            if (clusters.size() > 20 && activity instanceof Base_LeftNavigation_Activity ){

                ((Base_LeftNavigation_Activity)activity).ShowLoadingLayer();
                // wait a moment .. that the UI can paint it
                ((Base_LeftNavigation_Activity)activity).GetLoadingLayer().postDelayed(THrun, 10l);
                handled = true;
            }
            if (!handled)
                THrun.run();
        }
    }

    /**
     * Chooses one source: the cached list for the activity class when not opened from my map view,
     * all of the member's own sightings in mymapview mode, and otherwise a one-entry map holding
     * singleSighting. If singleSighting is null in that last case, the map stays null but
     * needsLoad is cleared, so later redraws draw nothing until setSightings supplies data.
     */
    private void loadDataIfNeeded() {
        // only load if not loaded externally
        if (sightingsById == null && this.needsLoad){
            if (!this.fromMyMapView){
                sightingsById = SightingsModule.getInstance().getOrCreateCachedList(activity.getClass()).getSightingsMap();
                _logger.trace("CurrentFundeList: " + sightingsById.keySet().size());
            } else {
                if (isMyMapView()) {
                    sightingsById = SightingsModule.getInstance().getAllMySightings();
                    _logger.trace("CameFromMyMapView: " + sightingsById.keySet().size());
                } else{
                    if (this.singleSighting!=null){
                        sightingsById = new HashMap();
                        sightingsById.put(singleSighting.GetId(), singleSighting);
                    }

                }
            }
            needsLoad = false;
        }

    }

    /**
     * One third of the top edge's width in metres becomes the cluster distance. A 3000 m wide view
     * gives 1000 m, while a 600 m view gives 200 m, which setMaxClusterDistance turns into 0.
     */
    private void adjustDistanceThreshold() {
        float diffCD = locationA.distanceTo(locationB);
        SightingMarkerBuilder.setMaxClusterDistance (diffCD/3);

    }
    /**
     * Makes a single greedy pass. Each sighting with a location inside the current bounds joins
     * the first cluster whose anchor lies within the threshold; otherwise it anchors a new
     * cluster. The result depends on the HashMap's iteration order. When map is null nothing
     * happens, and clusters is not created.
     */
    private void createClusters() {
        if (map!=null){
            if (clusters == null)
                clusters = new ArrayList();
            clusters.clear();

            if (sightingsById == null || sightingsById.keySet().size() == 0 || sightingsById.values() == null || sightingsById.values().size() == 0) {

            } else {

                _logger.trace("CreateCompounds " + sightingsById.values().size());
                Object[] fundeVals = sightingsById.values().toArray();
                int s = fundeVals.length;
                if (bounds!=null) {
                    for (int i = 0; i < s; i++) {
                        Object obj = fundeVals[i];
                        if (obj != null && (obj instanceof Sighting)) {
                            Sighting currentSighting = (Sighting) fundeVals[i];
                            if (currentSighting.hasLocation()) {
                                if (bounds.contains(new LatLng(currentSighting.getLocation().getLatitude(), currentSighting.getLocation().getLongitude()))) {
                                    SightingMarkerBuilder combFunde = findCluster(currentSighting);
                                    if (combFunde == null) {
                                        clusters.add(new SightingMarkerBuilder(currentSighting, SightingClusterController.this.context));
                                    } else {
                                        combFunde.addSightingId(currentSighting.GetId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Package-visible draw step; isVisible chooses between fitting the camera to the new markers
     * and drawing without moving the camera. Only the tracking list is reset here.
     */
    final void drawPins(boolean isVisible) {
        if (markers!=null)
            markers.clear();
        else
            markers = new ArrayList();
        if (isVisible)
            drawPinsWithCamera();
        else
            drawPinsOnMap();


    }
    private void drawPinsOnMap() {
        _logger.debug("drawPinsOnMap " + clusters.size());
        Iterator compundMarkers = clusters.iterator();

        while (compundMarkers.hasNext()) {
            SightingMarkerBuilder marker = ((SightingMarkerBuilder)compundMarkers.next());
            Marker gMarker = map.addMarker(marker.createMarkerOptions(this.activity));

            gMarker.setDraggable(false);
            markers.add(gMarker);

            // After a redraw, the marker at the same position as the last tapped one gets its info
            // window back, under the same mode conditions MarkerClickListener uses.
            if (selectedMarker!=null && gMarker.getPosition().equals(selectedMarker.getPosition()) && !fromMyMapView && (isDefaultMode() || isMyMapView()) ){
                gMarker.showInfoWindow();
            }
        }
    }
    private void drawPinsWithCamera() {
        if (clusters == null) {
            _logger.debug("drawPinsOnMapWithCameraCalc " + sightingsById.size() + " - NULL");
        } else {
            _logger.debug("drawPinsOnMapWithCameraCalc " + sightingsById.size() + " - " + clusters.size());

            if (clusters.size() <= 1) {
                _logger.debug("_combindedFunde null " + sightingsById.size() + " - " + clusters.size());
                Sighting singleSighting = null;
                if (sightingsById.size() == 0 || ((Sighting) SightingClusterController.this.sightingsById.values().iterator().next()).getLocation() == null) {

                } else {
                    singleSighting = (Sighting) SightingClusterController.this.sightingsById.values().iterator().next();
                }
            }
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();

            // Each placed marker's position widens the bounds builder; a NullPointerException
            // while adding one is logged, and that cluster is skipped.
            Iterator compundMarkers = clusters.iterator();

            while (compundMarkers.hasNext()) {
                try {
                    SightingMarkerBuilder marker = ((SightingMarkerBuilder) compundMarkers.next());
                    _logger.trace("FundCompound: " + marker.getSightingIds().size());
                    Marker gMarker = map.addMarker(marker.createMarkerOptions(activity));
                    gMarker.setDraggable(false);
                    bounds.include(gMarker.getPosition());
                    _logger.trace("CombinedFund: " + gMarker.getPosition());
                    markers.add(gMarker);
                } catch (NullPointerException ex) {
                    _logger.error("cant set Marker! " + ex.toString());
                }
            }
            try {
                // Fits the camera to all placed markers with 30 px padding. With no markers, build
                // throws IllegalStateException, which is caught and logged, leaving the camera
                // where it was.
                LatLngBounds bo = bounds.build();
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bo, 30));
                if (clusters.size() > 1) {

                }
            } catch (Exception ex) {
                _logger.info("cant set Camera on map " + ex.toString());
                ex.printStackTrace();
            }


        }
    }

    /**
     * Returns the first cluster in list order whose anchor is near the sighting, or null when the
     * list is empty or none matches.
     */
    private SightingMarkerBuilder findCluster(Sighting test) {
        SightingMarkerBuilder combFunde = null;
        if (clusters.size()!=0){
            int size = clusters.size();
            for (int i = 0; i < size; i ++){
                combFunde = (SightingMarkerBuilder) clusters.get(i);
                if (combFunde.isNearby(test)){
                    return combFunde;
                }
            }
            return null;
        }else{
            return null;
        }
    }

    public void stop() {
        this.running = false;
    }


    /**
     * Logs the milliseconds since the previous call to both the logger and Android's log under
     * alpha-millies, then restarts the clock; a call 50 ms after the last one logs "50 - msg".
     */
    public void logTiming(String msg){
        long diff = System.currentTimeMillis() - lastRedrawMillis;
        _logger.debug (diff + " - " + msg);
        Log.d("alpha-millies", diff + " - " + msg);
        lastRedrawMillis = System.currentTimeMillis();
    }

}
