/*
 * Shows community sightings, the user's own sightings or a single sighting as markers on a Google
 * map, and lets the user drop a pin to pick a location for a sighting being created. onCreate
 * reads the intent extras into mySighting, cameFrom, sighting and pickingLocation, then either
 * draws one sighting or asks SightingsModule for a list. Drawing waits for the map fragment
 * through showSightingsOnMap and then runs drawSightings, which builds a
 * SightingClusterController. Filter choices, the fetched list and the current coordinates are
 * static fields, so they outlive one instance of the screen. Back navigation saves the pin into
 * the sighting and reopens the screen named by cameFrom.
 */
package org.zenlarix.nm_sightings.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.location.MapsModule;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.IntCallback;
import org.zenlarix.nm_sightings.callbacks.MapFilterCallback;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance;
import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;
import org.zenlarix.nm_sightings.dialogs.ErrorDialog;
import org.zenlarix.nm_sightings.dialogs.MapTypeDialog;
import org.zenlarix.nm_sightings.dialogs.MapViewFilterDialog;
import org.zenlarix.nm_sightings.map.SightingClusterController;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

/**
 * MapFragment handling with location picking features
 */

public class NMSightings_MapViewActivity extends NMSightings_BaseCommunicationMenuItemsActivity 
implements LocationListener, IntCallback, MapFilterCallback
{
	static Logger _logger =  LogManager.getLogger( NMSightings_MapViewActivity.class );
	
	/**
	 * Replaced by a new SightingClusterController on every drawSightings call and stopped in
	 * onPause; it stays null until the first draw.
	 */
	SightingClusterController mapController;		//controls the map behavior
	private LocationManager locationManager;
    /**
     * Set from the "nmsightings_map_enable_picking_location" extra; it shows the drop and delete
     * pin actions and makes pin changes write back into the sighting.
     */
    private boolean pickingLocation = false;

	/**
	 * Static, so it is shared by all instances of this screen; onCreate resets it to null, and
	 * onMapViewSightingsListResult uses that null to detect the first result after creation.
	 */
	public static CachedSightingsList cachedSightings;
	/**
	 * Chooses whether the sighting id extra is resolved through getMySighting (own sightings) or
	 * findSighting (all sightings).
	 */
	private boolean mySighting = false;
	/**
	 * Holds "create", "display", "detail", "mymapview" or nothing; it drives back navigation, the
	 * submenu item and isDefaultMode.
	 */
	private String cameFrom = null;
	Sighting sighting;
	GoogleMap googleMap;
	int mapType = GoogleMap.MAP_TYPE_NORMAL;	
	private SupportMapFragment mapFragment;

	/**
	 * The single pin on the map: addOrMoveMarker moves it rather than adding a second one, and the
	 * delete pin action removes it and sets it back to null.
	 */
	private Marker pinMarker;
	/**
	 * Updated only when a new distance filter is accepted in onMapFilterChanged, and sent with
	 * every map sightings request.
	 */
	private static Double currentLongitude;
	private static Double currentLatitude;
	
	/**
	 * Starts at LATEST and, being static, keeps the chosen filter when the screen is opened again
	 * in the same process.
	 */
	private static MapViewRequestFilter_TimeLine timeLineFilter = MapViewRequestFilter_TimeLine.LATEST;
	/**
	 * Last non-null timeline filter, used to restore a timeline when a distance filter is switched
	 * off.
	 */
	private static MapViewRequestFilter_TimeLine lastTimeLineFilter;
	/**
	 * Null means no distance filter; onMapFilterChanged keeps at most one of this and
	 * timeLineFilter as the deciding filter.
	 */
	private static MapViewRequestFilter_Distance distanceFilter = null;
	private GoogleMap.OnCameraChangeListener cameraChangeListener;

	/**
	 * Passed to both location permission requests, in onCreate and in showCurrentLocation.
	 */
	private final int permissionRequestCode = 2039;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ 	
		super.onCreate(savedInstanceState);	
		setContentView(LayoutIds.nmsightings_mapview);
		_logger.debug("Start MapView");
		// Clearing the static list marks that no sightings have arrived yet for this instance, so
		// the first list result zooms into the markers.
		cachedSightings = null;

    	if(getIntent() != null && getIntent().getExtras() != null)
    	{
    		// Each extra is read only when its key is present, so fields keep their defaults
    		// (false, null) when it is missing.
    		if(getIntent().getExtras().containsKey("nmsightings_map_mysighting"))
    			mySighting = getIntent().getExtras().getBoolean("nmsightings_map_mysighting");
    		
			_logger.info("IsMySighting: " + mySighting);
    		
    		if(getIntent().getExtras().containsKey("nmsightings_map_came_from"))
    			cameFrom = getIntent().getExtras().getString("nmsightings_map_came_from", null);
    		
			_logger.debug("CameFrom: " + cameFrom);
    		
    		// The id is looked up in the own-sightings store when mySighting is true, and among
    		// all sightings otherwise; a failed lookup leaves sighting null.
    		if(getIntent().getExtras().containsKey("nmsightings_map_sighting_id"))
    		{
    			if(mySighting)
    				sighting = SightingsModule.getInstance().getMySighting(getIntent().getExtras().getInt("nmsightings_map_sighting_id"));
    			else
    				sighting = SightingsModule.getInstance().findSighting(getIntent().getExtras().getInt("nmsightings_map_sighting_id"));
    		}
    		
    		if (getIntent().getExtras().containsKey("nmsightings_map_enable_picking_location"))
    		{
                // When picking a location and no sighting was found by id, the sighting is rebuilt
                // from the intent extras, which is where removeMarker writes it back.
                pickingLocation = getIntent().getBooleanExtra("nmsightings_map_enable_picking_location", false);
                if(pickingLocation && sighting == null)
        		{
        			sighting = Sighting.fromIntent(getIntent());
        		}
    		}
    	}	    	
    	
    	// The empty cameFrom case only becomes "mymapview" for the own map view, which makes
    	// isDefaultMode false there.
    	if((cameFrom == null || cameFrom.equals("")) && isMyMapView())
    		cameFrom = "mymapview";
    	
    	_logger.debug("Have sighting: " + sighting);
        
        // A single sighting is drawn without any request: with a location it becomes a one-entry
        // list keyed by its id, and without one an empty list is drawn. Both pass zoom=true, so
        // the map is fetched asynchronously.
        if(sighting != null)
        {
        	if(sighting.hasLocation())
        	{
        		LinkedHashMap<Integer, Sighting> tmpSightings = new LinkedHashMap<Integer, Sighting>();
        		tmpSightings.put(sighting.GetId(), sighting);
        		CachedSightingsList sightingsTmp = new CachedSightingsList(false, tmpSightings);
        		_logger.debug("Try to set marker to this location: " + sighting.getLocation());
                
            	showSightingsOnMap(sightingsTmp, true, new SightingLocationRunnable(this));
        	}
        	else
        	{
        		LinkedHashMap<Integer, Sighting> tmp = new LinkedHashMap<Integer, Sighting>();
        		showSightingsOnMap(new CachedSightingsList(false, tmp), true, new MapViewReloadRunnable(this));
        	}
        }
        else if(cachedSightings != null)
        	showSightingsOnMap(cachedSightings, true, new MapViewResetRunnable(this));
        else //load sightings to MapView
        {
			// With no sighting given, the request reuses the static filters and coordinates, so a
			// reopened screen repeats the last chosen filter.
			if(!isMyMapView())
			{
				SightingsModule.getInstance().requestMapViewSightings(this, timeLineFilter, distanceFilter,
						currentLongitude, currentLatitude);
			}
			else
				SightingsModule.getInstance().requestMemberMetaData(this, true, false);
        }
        
        // The fine location permission is only requested here; any later position lookup in
        // showCurrentLocation checks for it again.
        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        		!= PackageManager.PERMISSION_GRANTED)
        {
        	//handle not granted permission
        	ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					permissionRequestCode);
		}
	}
	  
	//receives the sightings list and redraws the screen with this sightings data
	@Override
	public void onMapViewSightingsListResult(CachedSightingsList sightings)
	{
        //zoom only on the first result
        boolean doZoomInto = cachedSightings == null;

		// The list is stored before the redraw is posted, so the runnable and later draws see the
		// new data; the redraw runs on the UI thread because map calls must.
		cachedSightings = sightings;		
		HideLoadingDialog();
		runOnUiThread(new MapViewRestartRunnable(this, doZoomInto));
	}
	
	@Override
	protected void handleActionBarItem(MenuItem item)
	{
		// The item ids are distinct, so only one of the following independent checks matches for a
		// given click.
		int id = item.getItemId();
		if(id == ViewIds.action_map_get_position)
		{
			_logger.info("==== Show current location");
			showCurrentLocation(true, true);	//true means  ShowGpsWarning popup
			
		}

		if(id ==  ViewIds.action_map_delete_pin)
		{
			// The pin actions only appear while picking (see prepareActionBarMenu), so this branch
			// just logs and returns.
			if(!pickingLocation)
			{
				_logger.error("This should never happen, you should be able to delete pin currently!");
				return;
			}
			if(googleMap == null || googleMap.getCameraPosition() == null)
			{
				_logger.trace("Have no gmap app");
				return;
			}
			_logger.trace("Remove Marker: " + pinMarker);
			// Removes the pin and clears the sighting's location; the field is nulled so the next
			// drop creates a fresh marker.
			removeMarker(pinMarker);
			pinMarker = null;
		}

		if(id == ViewIds.action_map_drop_pin)
		{
			if(!pickingLocation)
			{
				_logger.error("This should never happen, you should be able to pick position currently!");
				return;
			}
			if(googleMap == null || googleMap.getCameraPosition() == null )
			{
				_logger.trace("Have no gmap app");
				return;
			}
			_logger.info("===== Drop pin at: lat " + googleMap.getCameraPosition().target.latitude + " - " + googleMap.getCameraPosition().target.longitude);

			// The pin is dropped at the camera target, the centre of the visible map, not at a
			// tapped point.
			Location location = new Location("dropped_pin");

			location.setLongitude(googleMap.getCameraPosition().target.longitude);
			location.setLatitude(googleMap.getCameraPosition().target.latitude);

			addOrMoveMarker(new LatLng(location.getLatitude(), location.getLongitude()));
			// Writes the pin position, reverse-geocoded address and country into the sighting
			// before anything else reads it.
			setMarkerLocationToSighting();	//set the current marker position to the sighting object

			zoomToLocation(location, 10);

            // The follow-up runnable is posted 300 ms later on the drawer layout, after the zoom
            // starts.
            GetDrawerLayout().postDelayed(new OpenCreateActivityRunnable(this), 300);
		}
		
		if(id == ViewIds.action_map_viewtype)
		{
			// The dialog starts on the current mapType; its choice comes back through
			// onIndexSelected.
			MapTypeDialog.newInstance(mapType).show(getSupportFragmentManager(), "nmsightings_dialog_maptype");
		}

		// The timeline filter wins when both are set; when both are null no dialog is shown.
		if(id == ViewIds.menu_map_listoperations)
		{
			//show map filter settings dialog
			if(timeLineFilter != null)
				MapViewFilterDialog.newInstance(timeLineFilter)
						.show(getSupportFragmentManager(), "nmsightings_dialog_mapview_filter");
			else if(distanceFilter != null)
				MapViewFilterDialog.newInstance(distanceFilter)
						.show(getSupportFragmentManager(), "nmsightings_dialog_mapview_filter");
		}
	}

	@Override
	protected void prepareActionBarMenu(Menu menu)
	{
		// Drop and delete pin are shown and enabled together, and only while picking a location.
		if(!pickingLocation)
		{
			menu.findItem(ViewIds.action_map_drop_pin).setVisible(false).setEnabled(false);
			menu.findItem(ViewIds.action_map_delete_pin).setVisible(false).setEnabled(false);
		}
		else
		{
			menu.findItem(ViewIds.action_map_drop_pin).setVisible(true).setEnabled(true);
			menu.findItem(ViewIds.action_map_delete_pin).setVisible(true).setEnabled(true);
		}

		// In the own map view the filter item is left as the menu resource defines it; elsewhere
		// it shows only in default mode, when cameFrom is empty.
		if(!isMyMapView())
		{
			if(isDefaultMode())
				menu.findItem(ViewIds.menu_map_listoperations).setVisible(true).setEnabled(true);
			else
				menu.findItem(ViewIds.menu_map_listoperations).setVisible(false).setEnabled(false);
		}
	}

	/**
	 * Always returns false. It writes the pin into the sighting only while picking, then stores
	 * the current zoom in the maps config.
	 */
	private boolean saveMapState()
	{
		//save marker position and map camera state
		if(pinMarker != null && pickingLocation)   	  	
	    	setMarkerLocationToSighting();
		
	    if(googleMap != null)
	    	MapsModule.getInstance().getConfig().saveMapZoom(googleMap.getCameraPosition().zoom);
	    return false;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The title is reapplied on every resume.
		setTitle(GetCustomTitle());
		System.gc();
	}
	
	/**
	 * Builds the SightingClusterController for this screen and draws the given sightings. With a single sighting,
	 * that sighting's marker is added. Otherwise a camera listener is installed instead. Errors
	 * from MapsInitializer are only logged, so drawing continues.
	 */
	public void drawSightings(CachedSightingsList sightings)
	{			
		try {
			// Any exception here is logged and drawing goes on, so a failed init does not stop the
			// rest of the setup.
			MapsInitializer.initialize(this);
		} catch (Exception e)
		{
			//catch every Exception from MapInitializer
			e.printStackTrace();
			_logger.error("Have GoogleMap but then error " + e.toString());
		}

		// Stays null unless the single sighting has both latitude and longitude, in which case
		// addSightingMarker places nothing.
		LatLng markersLatLng = null;
		
		//if Activity was started to show only one sighting - it eventually has a given location
		if(sighting != null && sighting.getLocation() != null
				&& sighting.hasLocation() && sighting.getLocation().getLatitude() != null
				&& sighting.getLocation().getLongitude() != null)
		{
			markersLatLng = new LatLng(sighting.getLocation().getLatitude(), sighting.getLocation().getLongitude());
		}
			
		if(googleMap != null)
			googleMap.getUiSettings().setZoomControlsEnabled(true);
			
		mapController = new SightingClusterController(this, mySighting, sighting,
				cameFrom);

		// Sightings are drawn only once the map is available. Without a map, the SightingClusterController is
		// still created, but nothing is shown.
		if(googleMap != null)
		{
			_logger.debug("is mapview null? " + (googleMap == null));
			// The controller gets the map, this activity, the fragment manager and 35 dp converted
			// to pixels, then the full sightings list.
			mapController.attach(googleMap, this, getSupportFragmentManager(),
					MapsModule.getInstance().getConfig().dpToPx(35.0F));
			mapController.setSightings(sightings.getSightingsList());
		}
	  		
		// A single-sighting view gets its own pin; the list view installs a camera listener, which
		// is kept in cameraChangeListener.
		if(sighting != null)
			addSightingMarker(markersLatLng);
		else
		{
			_logger.error("After initial redraw!!!");
			_logger.error("================");

			cameraChangeListener = new MapCameraChangeListener(this);

			googleMap.setOnCameraChangeListener(cameraChangeListener);
		}
	}
	
	protected void showSightingsOnMap(CachedSightingsList cachedSightings,
									  boolean doZoomIntoMarkerBoundaries, Runnable postSetupRunnable)
	{
		try {
	        // Only an existing map with no zoom request is redrawn in place, with the post-setup
	        // runnable run synchronously; every other case reloads the map fragment.
	        if(googleMap != null && !doZoomIntoMarkerBoundaries)
	        {
				//map is already existing and we don't want to zoom into markers
		        drawSightings(cachedSightings);		//to avoid zooming to markers region handle redraw manually
		        if(postSetupRunnable != null)
		        	postSetupRunnable.run();
			}
	        else 
	        {
				//Setup or get again the Map-/Fragment from GMap
				mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.mapView_map);
				
		        // The sightings and runnable go to the async callback, so they are drawn only when
		        // the map is ready.
		        mapFragment.getMapAsync(new MapReadyCallback(this, cachedSightings, postSetupRunnable));
		    }
		} catch (Exception e) {
			// Any failure on either path, including a missing map fragment, ends in this short
			// toast.
			Toast.makeText(this, "Needs GoogleMaps to show the location!", Toast.LENGTH_SHORT).show();
		}
	}
  
	
	public void addSightingMarker(LatLng markersLatLng)
	{
		if (sighting != null)
	  	{
			// The title comes from the species id through the cache, else from genus plus kingdom
			// (localized name if non-empty, otherwise the Latin name).
			String speciesName = "";
			if(sighting.getSpeciesId() > 0)
			{
				//lookup list and display local name instead of latin name
				speciesName = SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sighting.getSpeciesId());
			}
			//if taxa is given - lookup taxaHelper list and take local name instead of latin name
			else if(sighting.getGenus() != null && sighting.getKingdom() != null)
			{
				JsonGenus genus =
						SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());

				if (genus != null)
				{
					if (genus.getLocalizedName() != null && !genus.getLocalizedName().equals(""))
						speciesName = genus.getLocalizedName();
					else
						speciesName = genus.getLatinName();
				}
			}

			// Null, empty or the text "null" in any case all end as the localized unknown species
			// string.
			if(speciesName == null || speciesName.equals(""))
				speciesName = "";

			if(speciesName.toLowerCase().equals("null"))
				speciesName = "";

            if(speciesName.equals(""))
                speciesName = getResources().getString(StringResourceIds.nmsightings_unknown_species);

			String meta = "";
			// The date snippet uses day.month.year with two-digit day and month, in the locale
			// chosen in the app's language helper.
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy",
					SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

			if (sighting.getDate() != null)
			  meta += "" + sdf.format(sighting.getDate());
			
			MarkerOptions markerOpt = new MarkerOptions().title(speciesName);
			
			// Without coordinates no marker is added; the branch only logs.
			if (markersLatLng != null)
             {
            	_logger.info("Set marker to Sighting Position!");

         	  markerOpt = markerOpt.position(markersLatLng)
      				    .icon(BitmapDescriptorFactory.fromResource(DrawableIds.pin_single));
         	  
         	  if(!meta.equals(""))
         		  markerOpt = markerOpt.snippet(meta);   		  

         	  markerOpt = markerOpt.draggable(false);

         	  // The new marker becomes pinMarker, so the pin actions and saveMapState act on it.
         	  pinMarker = googleMap.addMarker(markerOpt);
         	  pinMarker.setDraggable(false);
             }
             else
             {
         	   _logger.info("Set marker to Camera Position!");
             }
	  	}
	}

	public void addOrMoveMarker(LatLng markersLatLng)
    {
	  // A null position is rejected before any marker work.
	  if(markersLatLng == null)
	  {
		_logger.error("Cannot add marker at NULL position!");
		return;
	  }

	  // Only one pin exists: a second drop just moves it, keeping its title and snippet.
	  if(pinMarker != null)
	  {
	      _logger.warn("Cannot add a second marker, only move it!");
	      pinMarker.setPosition(markersLatLng);
	      return;
	  }

	  String speciesName ="";
	  MarkerOptions markerOpt = new MarkerOptions();

		String meta = "";

	  //set relevant sighting meta data to marker
	  if(sighting != null)
	  {
		  // Title lookup follows the same order as addSightingMarker: species id, then genus and
		  // kingdom, then the unknown species text.
		  if(sighting.getSpeciesId() > 0)
		  {
			  //lookup list and display local name instead of latin name
			  speciesName = SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sighting.getSpeciesId());
		  }
		  //if taxa is given - lookup taxaHelper list and take local name instead of latin name
		  else if(sighting.getGenus() != null && sighting.getKingdom() != null)
		  {
			  JsonGenus genus =
					  SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());

			  if (genus != null)
			  {
				  if (genus.getLocalizedName() != null && !genus.getLocalizedName().equals(""))
					  speciesName = genus.getLocalizedName();
				  else
					  speciesName = genus.getLatinName();
			  }
		  }

		  if(speciesName == null || speciesName.equals(""))
			  speciesName = "";

		  if(speciesName.toLowerCase().equals("null"))
			  speciesName = "";

		  if(speciesName.equals(""))
			  speciesName = getResources().getString(StringResourceIds.nmsightings_unknown_species);


		  SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy",
				  SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

		  if (sighting.getDate() != null)
			  meta += "" + sdf.format(sighting.getDate());

		  // Without a sighting the marker still gets its position and icon but no title or
		  // snippet.
		  markerOpt = markerOpt.title(speciesName);

		  if(!meta.equals(""))
			  markerOpt = markerOpt.snippet(meta);

	  }
	  else
		_logger.error("Cannot save marker position in sighting cause it is NULL!");

	  // Position, pin icon and non-draggable are set for every new marker, with or without a
	  // sighting.
	  markerOpt = markerOpt.position(markersLatLng)
              .icon(BitmapDescriptorFactory.fromResource(DrawableIds.pin_single))
			  .draggable(false);

	  pinMarker = googleMap.addMarker(markerOpt);
	  pinMarker.setDraggable(false);
    }

    /**
     * Either part is skipped when null: the marker is removed if present, and the sighting's
     * cleared location is written into this activity's intent so a rebuild from it shows no
     * location.
     */
    public void removeMarker(Marker markerToRemove) {
        if(markerToRemove != null)
        	markerToRemove.remove();
        if(sighting != null)
        {
        	sighting.clearLocation();
        	sighting.writeToIntent(getIntent());
        }

    }


    //handle "back" call by retrieving marker position and move back correctly!
	 @Override
	 public void onBackPressed()
	 {	
		 // The own map view uses the default back behaviour and saves nothing.
		 if(isMyMapView())
		 {
			 super.onBackPressed();
			 return;
		 }

		 // The pin is saved into the sighting before that sighting is written to the next intent.
		 saveMapState();

		 finish();

		 if(cameFrom != null &&
				 !cameFrom.equals(""))
		 {
			 //define new Intent
			 Intent i;

			 // For "create" the whole sighting is copied into the intent along with its id, so the
			 // create screen gets the picked location. "display" and "detail" pass only the id,
			 // under different extra keys.
			 if(cameFrom.equals("create"))
			 {
				 i = new Intent(this, NMSightings_CreateActivity.class);

				 if(sighting != null)
				 {
					 i.putExtra("nmsightings_mysighting_id", sighting.GetId());
					 sighting.writeToIntent(i);
				 }
			 }
			 else if (cameFrom.equals("display"))
			 {
				 i = new Intent(this, NMSightings_DisplayActivity.class);
    				
    				if(sighting != null)
    					i.putExtra("nmsightings_mysighting_id", sighting.GetId());
			 }
			 else if(cameFrom.equals("detail"))
			 {
				 i = new Intent(this, NMSightings_DetailActivity.class);
    				
    				if(sighting != null)
    					i.putExtra("nmsightings_sighting_id", sighting.GetId());
			 }
			 else
				 return;
			
			 startActivity(i);
		 }	    
	 }	 
	 
	 public void zoomToLocation(Location mylastloc, int zoomLvl)
	 {		 
		 LatLng mylatlng = new LatLng(mylastloc.getLatitude(), mylastloc.getLongitude());
		 _logger.trace( "Position: " + mylatlng);
		 
		 try
      	 {
  	        // The camera animates over 1500 ms to the given point and zoom.
  	        CameraUpdate mycamupd = CameraUpdateFactory.newLatLngZoom(mylatlng, zoomLvl);
  	        googleMap.animateCamera(mycamupd, 1500, null);
      	 }
      	 catch(Exception e)
     	{
			// Any failure leads to one retry after initializing MapsInitializer; a second failure
			// is only printed.
			try {
				MapsInitializer.initialize(NMSightings_MapViewActivity.this);
				CameraUpdate mycamupd = CameraUpdateFactory.newLatLngZoom(mylatlng, zoomLvl);
		        googleMap.animateCamera(mycamupd, 1500, null);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
     	}	        
	 }
	 
	 @Override
	 public void onPause() {
	    super.onPause();
	    Log.w("alpha", "onpause");
	    // The controller may still be null if nothing was drawn.
	    if(mapController != null)
			mapController.stop();
	 }
	 
	 @Override
	 protected void onDestroy()
	 { 
	    super.onDestroy();
	    _logger.debug("call on destroy");
	    System.gc();
	 }
	 
	 @Override 
	 public void onLowMemory ()
	 {
	    super.onLowMemory();
	    _logger.error("LOW MEMORY TRY GARBAGE COLLECTION");
	    System.gc();
	 }	
	 
	 //this is the normal calling of current location!
	 public void showCurrentLocation(boolean showGpsDialog, boolean isIntialLoad) {

		 _logger.trace("showCurrentLocation");
		 // Without the fine location permission this call only asks for it and returns no
		 // position.
		 if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED)
		 {
			 ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					 permissionRequestCode);
		 }
		 else
		 {
			 locationManager = MapsModule.getInstance().getConfig().getLocationManager(this);

			 // A missing location manager ends the call without moving the camera.
			 if (locationManager == null) {
				 _logger.error("Cannot showCurrentLocation");
				 return;
			 }


			 // A disabled GPS provider only warns (and shows the dialog when asked); the position
			 // search still runs, since network or other providers may have one.
			 if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				 _logger.warn("GPS not enabled!");

				 if (showGpsDialog)
					 showGpsDisabledDialog();

			 }

			 //get last GPS and network positions
			 Location locGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			 Location locNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			 // A missing fix counts as time 0. Example: GPS at 5000 ms and network at 3000 ms
			 // gives a difference of 2000 > 0, so GPS wins; equal times, or a GPS-only fix at 0,
			 // choose network.
			 long locgpstime = locGps != null ? locGps.getTime() : 0;
			 long netgpstime = locNetwork != null ? locNetwork.getTime() : 0;
			 long diffgpsnet = locgpstime - netgpstime;

			 Location loc = diffgpsnet > 0 ? locGps : locNetwork;		//choose location with newer timestamp

			 //if loc is NULL we have to find best provider
			 if (loc == null) {
				 Criteria criteria = new Criteria();
				 criteria.setAccuracy(Criteria.ACCURACY_FINE);

				 // Only enabled providers are considered; any exception, including from a null
				 // provider name, is swallowed so the next fallback runs.
				 String fineProvider = locationManager.getBestProvider(criteria, true);

				 try {
					 loc = locationManager.getLastKnownLocation(fineProvider);
				 } catch (Exception ex) {
					 //do nothing - try something else below
				 }
			 }

			 if (loc == null) {
				 _logger.error("Cannot find FINE Position (NULL)");

				 //no accuracy requirement here
				 Criteria criteria = new Criteria();

				 String fineProvider = locationManager.getBestProvider(criteria, true);

				 try {
					 loc = locationManager.getLastKnownLocation(fineProvider);
				 } catch (Exception ex) {
					 //do nothing - try something else below
				 }

				 if (loc == null) {
					 // Last resort repeats the fine and then any-accuracy search on a newly
					 // fetched location manager from the maps config.
					 LocationManager manager = MapsModule.getInstance().getConfig().getLocationManager(this);

					 criteria = new Criteria();
					 criteria.setAccuracy(Criteria.ACCURACY_FINE);
					 fineProvider = manager.getBestProvider(criteria, true);

					 try {
						 loc = manager.getLastKnownLocation(fineProvider);
					 } catch (Exception ex) {
						 //do nothing - try something else below
					 }

					 if (loc == null) {
						 fineProvider = manager.getBestProvider(new Criteria(), true);

						 try {
							 loc = manager.getLastKnownLocation(fineProvider);
						 } catch (Exception ex) {
							 //do nothing
						 }
					 }
				 }
			 } else
				 _logger.trace("Last FINE Position: "
						 + loc.getLatitude()
						 + " "
						 + loc.getLongitude()
				 );

			 Location mylastloc;

			 int zoomLvl = 10;

			 //if we have location - use it, else set default by language:
			 if (loc != null) {
				 mylastloc = loc;

				 _logger.trace("Last Position: "
						 + mylastloc.getLatitude()
						 + " "
						 + mylastloc.getLongitude());

				 // A found position zooms to 18 for the GPS action or initial load, else 10.
				 // Without the GPS dialog, a distance filter overrides this: ONE_KM 13, FIVE_KM
				 // 11, FIFTY_KM 8, anything else keeps the value.
				 zoomLvl = (showGpsDialog || isIntialLoad) ? 18 : 10;

				 //set different zoomLvls to current location marker, depending on search filter settings
				 if(!showGpsDialog && distanceFilter != null)
				 {
					 switch(distanceFilter)
					 {
						 case ONE_KM:
							 zoomLvl = 13;
							 break;
						 case FIVE_KM:
							 zoomLvl = 11;
							 break;
						 case FIFTY_KM:
							 zoomLvl = 8;
							 break;
						 default:
							 break;
					 }
				 }

			 } else //localize region if location not found
			 {
				 _logger.error("Cannot find Position (NULL) - try get from chosen language!");

				 // Zoom 5 is the default for the fallback regions; the English and Europe cases
				 // lower it to 3.
				 zoomLvl = 5;

				 // Locale equality compares language, country and variant, so a German locale for
				 // another country does not match here and falls through to the Europe default.
				 Locale locale = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();

				 if (locale.equals(Locale.GERMAN) ||
						 locale.equals(Locale.GERMANY) ||
						 locale.equals(new Locale("de"))
						 ) {

					 mylastloc = new Location("Germany");
					 mylastloc.setLatitude(51); //set to Germany
					 mylastloc.setLongitude(10.5);
				 } else if (locale.equals(Locale.ENGLISH) ||
						 locale.equals(Locale.US) ||
						 locale.equals(new Locale("en"))
						 ) {

					 mylastloc = new Location("America");
					 mylastloc.setLatitude(38.8833); //set to USA
					 mylastloc.setLongitude(-100.0167);

					 zoomLvl = 3;
				 } else if (locale.equals(Locale.FRENCH) ||
						 locale.equals(Locale.FRANCE) ||
						 locale.equals(new Locale("fr"))
						 ) {

					 mylastloc = new Location("France");
					 mylastloc.setLatitude(47); //set to France
					 mylastloc.setLongitude(2);

					 zoomLvl = 5;
				 } else if (locale.equals(new Locale("es"))
						 ) {

					 mylastloc = new Location("Spain");
					 mylastloc.setLatitude(40.4167754); //set to spain
					 mylastloc.setLongitude(-3.7038);

					 zoomLvl = 5;
				 } else    //set to Europe
				 {
					 mylastloc = new Location("Europe");
					 mylastloc.setLatitude(46); //set to Europe
					 mylastloc.setLongitude(10.5);

					 zoomLvl = 3;
				 }
			 }
			 // An error dialog is shown only if a null pointer escapes zoomToLocation.
			 try {
				 zoomToLocation(mylastloc, zoomLvl);
			 } catch (NullPointerException e) {
				 _logger.error("NullPointerCatched! in MapView in showCurrentLocation()" + e.toString());
				 FragmentManager fm = getSupportFragmentManager();
				 ErrorDialog.newInstance("Location", "Your current position is not found!", "OK", ColorResources.black)
						 .show(fm, "dialog_error_layout");
				 e.printStackTrace();
			 }
		 }
	 }
	 
	 /**
	  * Non-cancelable prompt; both buttons hand this activity to their listeners.
	  */
	 private void showGpsDisabledDialog() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setMessage(getText(StringResourceIds.gps_no_gps_detected))
		 .setCancelable(false)
		 .setPositiveButton(getString(android.R.string.yes), new LocationSettingsClickListener(this))
		 .setNegativeButton(getString(android.R.string.no), new DialogCancelListener(this));
		 
		    AlertDialog alert = builder.create();
		    alert.show();
	 }
	 
	 @Override
	 public View GetLoadingLayer() {
	    return findViewById(ViewIds.nmsightings_mapview_loading_layer);
	 }

	  private void setMarkerLocationToSighting()
	  {
		  // Without a pin there is no position to save, so the call returns early.
		  if(pinMarker == null)
		  {
			  _logger.error("Cannot set location of NULL Marker to Sighting!");
			  return;
		  }

		  _logger.trace("SetLocationOfMarkerToSighting: " + pinMarker);
		  List<Address> geocodeResult = null;
		  Geocoder geocoder = new Geocoder(this, SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

		  try {
			  // At most one address is asked for; an IOException leaves the result null, which
			  // later falls back to raw coordinates.
			  geocodeResult = geocoder.getFromLocation(pinMarker.getPosition().latitude, pinMarker.getPosition().longitude, 1);
		  } catch (IOException e) {
			  _logger.warn("Cant get Adress Data from Server reason " + e.toString());
		  }

		  // Geocoding runs even without a sighting, but its result is only used when one exists.
		  if(sighting == null)
			  return;

		  String adress = null;
		  String country = null;
		  String countrycode = null;
		  String street = null;
		  String state = null;

		  try {
			  adress = "";

			  if(geocodeResult != null)
			  {
				  state = geocodeResult.get(0).getAddressLine(0);
				  country = geocodeResult.get(0).getCountryName();
				  street = geocodeResult.get(0).getAddressLine(2);
				  countrycode = geocodeResult.get(0).getCountryCode();

				  if(state != null && !state.equals("null"))
				  {
					  adress += state;
					  _logger.trace("state " + state);
				  }

				  if(country !=null && !adress.equals("null"))
				  {
					  adress += ", " + country;
					  _logger.trace("country " + country);
				  }

				  if(street !=null && !street.equals("null"))
				  {
					  adress += ", " + street;
					  _logger.trace("street " + street);
				  }

				  _logger.trace("adress string " + adress);
              }
			} catch (NullPointerException npe) {
				_logger.warn("NullPointer while getting Address " + npe.toString());
				_logger.debug("set plain Lat/lng Pos as Adress!");
			} catch (IndexOutOfBoundsException ioobe) {
				_logger.warn("IndexOutOfBoundExption while getting Address " + ioobe.toString());
				_logger.debug("set plain Lat/lng Pos as Adress!");
			}
			
			try {
				// An empty address is replaced by the LatLng's string form.
				if(adress == null || adress.equals("")) adress = pinMarker.getPosition().toString();
				
				_logger.debug("SetLocation to sighting object! " + pinMarker.getPosition().longitude
						+ " " + pinMarker.getPosition().latitude +  " "  + adress);

				if(sighting == null)
				{
					_logger.error("Cannot set location to current sighting cause sighting is NULL!");
				}
				else
				{
					//set country
					if(countrycode != null)
					{
						// The first available locale whose country code matches, ignoring case,
						// supplies the "country" special field; with no match the field is left
						// unset.
						for(Locale curLocale : Locale.getAvailableLocales())
						{
							if(curLocale.getCountry().toLowerCase().equals(countrycode.toLowerCase()))
							{
								_logger.info("FoundLocale: " + curLocale);
								sighting.addSpecialField(new KeyValuePair("country",
										curLocale.getCountry()));
								break;
							}
						}
					}

					// Latitude, longitude and the built address are stored together on the
					// sighting.
					sighting.setLocation(Double.valueOf( pinMarker.getPosition().latitude ),
					  Double.valueOf( pinMarker.getPosition().longitude ),
					  adress);
				}
				} catch (NullPointerException npe) {
					_logger.error("cant update object, Activity finishded? " + npe.toString());
					npe.printStackTrace();
				}
			
			// The geocoder list is emptied once its values are copied out.
			if(geocodeResult != null)
				geocodeResult.clear();
	  }
		

	 @Override
	 public String GetCustomTitle() {
	    return getResources().getString(
	    		StringResourceIds.nmmenu_sightings_mapview);
	 }

	 @Override  
	 public Object GetCurrentSubMenuItem() 
	 {
	    // Maps cameFrom to the submenu item: "create" to CREATESIGHTING, "display" (an own
	    // sighting) to MYSIGHTINGS, "detail" (a community sighting) to ALLSIGHTINGS, and anything
	    // else to MAPVIEW.
	    return (cameFrom != null && !cameFrom.equals("")) ?
				 (cameFrom.equals("create")) ?
						SightingsMode.CREATESIGHTING : 
					  	(cameFrom.equals("display")) ?
					  			SightingsMode.MYSIGHTINGS : 
					  				(cameFrom.equals("detail")) ?
					  						SightingsMode.ALLSIGHTINGS :  SightingsMode.MAPVIEW
				  : SightingsMode.MAPVIEW;
	 }
	 
	 public boolean isDefaultMode()
	 {
		 // True only when no source screen is set; onCreate sets "mymapview" for the own map view,
		 // so that view is never default mode.
		 return cameFrom == null || cameFrom.equals("");
	 }

	 @Override
	 public RootType GetCurrentRootType() 
	 {
	    return RootType.SIGHTINGS;
	 }    

	  @Override
	  public DrawerLayout GetDrawerLayout()
	  {
		  return (DrawerLayout) findViewById(ViewIds.drawer_sightingsmapview_layout);
	  }

	  @Override
	  public View GetDrawerWrapper()
	  {
		  return findViewById(ViewIds.drawer_sightingsmapview_menu);
	  }

	  @Override  
	  public Drawable GetCustomIcon() {
	    return getResources().getDrawable(
	    		DrawableIds.actionbar_ico_map);
	  }
	  
	  @Override
	  protected int getActionBarMenuRes()
	  {
		  return MenuRes.menu_mapview;
	  }

	/////////////////////////////////////////////////////////////////////////////////
	// CALLBACKS FROM DIALOGS
	//receives the map type chosen in the dialog
	@Override
	public void onIndexSelected(int index) {
		// The dialog index is used directly as the GoogleMap map type and kept for the next
		// dialog; a failure to apply it is only printed.
		mapType = index;
		try {
			googleMap.setMapType(mapType);			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean isMyMapView() {
		// Goes through GetCurrentSubMenuItem, so the result follows the cameFrom mapping there.
		return GetCurrentSubMenuItem() != null && GetCurrentSubMenuItem() instanceof SightingsMode &&
				 ((SightingsMode) GetCurrentSubMenuItem()) == SightingsMode.MYMAPVIEW;
	}

	@Override
	public void onMapFilterChanged(MapViewRequestFilter_TimeLine timeLineFilter,
								   MapViewRequestFilter_Distance distanceFilter,
								   Double currentLongitude, Double currentLatitude) {

		// The parameters shadow the static fields, which is why the fields are named through the
		// class. A change with neither filter set is ignored.
		if(timeLineFilter == null && distanceFilter == null)
			return;

		//if same distance filter was chosen again, clear it
		// and fall back to a timeline filter
		if(NMSightings_MapViewActivity.distanceFilter == distanceFilter)
		{
			// Choosing the current distance filter again, or a timeline change while no distance
			// filter is set (both null), removes the distance filter. Example: distance null,
			// timeline LATEST, user picks another timeline, so the timeline becomes that choice.
			// With no stored timeline, the last one or LATEST comes back.
			NMSightings_MapViewActivity.distanceFilter = null;

			if(NMSightings_MapViewActivity.timeLineFilter == null)
			{
				if(lastTimeLineFilter != null)
					NMSightings_MapViewActivity.timeLineFilter = lastTimeLineFilter;
				else
					NMSightings_MapViewActivity.timeLineFilter = MapViewRequestFilter_TimeLine.LATEST;
			}
			else
				NMSightings_MapViewActivity.timeLineFilter = timeLineFilter;
		}
		else
		{
			// A new distance filter takes all four values as given, replacing the stored
			// coordinates.
			NMSightings_MapViewActivity.distanceFilter = distanceFilter;
			NMSightings_MapViewActivity.currentLongitude = currentLongitude;
			NMSightings_MapViewActivity.currentLatitude = currentLatitude;
			NMSightings_MapViewActivity.timeLineFilter = timeLineFilter;

			// If a distance filter needs a position but both coordinates are null or 0.0, a
			// message is shown and no request is sent; the new filter values stay stored.
			if(NMSightings_MapViewActivity.distanceFilter != null &&
					(
							(
									NMSightings_MapViewActivity.currentLongitude == null ||
											NMSightings_MapViewActivity.currentLongitude == 0.0
							)
									&&
									(
											NMSightings_MapViewActivity.currentLatitude == null
													||
													NMSightings_MapViewActivity.currentLatitude == 0.0
									)
					)
					)
			{
				showMessageDialog(getResources().getString(StringResourceIds.nmia_dialog_filter_filterby),
						getResources().getString(StringResourceIds.nmsightings_cannot_get_gps_position),
						getResources().getString(android.R.string.ok),
						Integer.valueOf(ColorResources.black));

				return;
			}

			_logger.trace("CurrLongi: " + NMSightings_MapViewActivity.currentLongitude + " - CurrLati: " +
					NMSightings_MapViewActivity.currentLatitude);
		}

		// Remembering the timeline lets a later removal of the distance filter restore it.
		if(NMSightings_MapViewActivity.timeLineFilter != null)
			lastTimeLineFilter = NMSightings_MapViewActivity.timeLineFilter;


		// The request always uses the stored static values, which onCreate also reuses on the next
		// open.
		SightingsModule.getInstance().requestMapViewSightings(this, NMSightings_MapViewActivity.timeLineFilter,
				NMSightings_MapViewActivity.distanceFilter, NMSightings_MapViewActivity.currentLongitude,
				NMSightings_MapViewActivity.currentLatitude);

	}

	@Override
	public void onLocationChanged(Location location) {
		// Only logs; this listener does not move the camera or pin.
		_logger.debug("onLocationChanged " + location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		_logger.debug("onStatusChanged " + provider + " - " + status);
	}

	@Override
	public void onProviderEnabled(String provider) {
		_logger.debug("onProviderEnabled " + provider);
	}

	@Override
	public void onProviderDisabled(String provider) {
		_logger.debug("onProviderDisabled " + provider);
	}
}
