/*
 * Shows one submission on a map inside a screen with a left navigation drawer. When opened from
 * the create flow, it also lets the user drop a pin at the camera center to set the submission's
 * location. onCreate reads the caller tag and the submission from the intent, then loadMap obtains
 * the map asynchronously, and setupMap wires a MapOverlayManager, places the marker and positions
 * the camera. Pin drops and back presses reverse-geocode the marker into an address stored on the
 * submission. Back navigation then re-encodes or re-identifies the submission for the caller
 * screen. The overlay manager is started once the map is ready, restarted in onResume and stopped
 * in onPause.
 */
package org.zenlarix.image_advisor.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.location.MapsModule;
import org.zenlarix.download.env.NetworkUtils;
import org.zenlarix.image_advisor.listeners2.DialogResultListener;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_task.MapOverlayManager;
import org.zenlarix.nm_sightings.callbacks.IntCallback;
import org.zenlarix.nm_sightings.callbacks.VoidCallback;
import org.zenlarix.nm_sightings.dialogs.ErrorDialog;
import org.zenlarix.nm_sightings.dialogs.MapTypeDialog;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_WithActionBarItems_Activity;
import org.zenlarix.nm_support.menu.helper.RootType;

/**
 * The IntCallback hook onIndexSelected applies a map type index to the map; the VoidCallback and
 * DialogResultListener methods do nothing here.
 */
public class NMIA_MapViewActivity extends
        Base_LeftNavigation_WithActionBarItems_Activity implements
        DialogResultListener, VoidCallback, IntCallback {

    /**
     * Submission decoded from the launching intent; it stays null when the intent carries no
     * extras. Marker placement and address updates write into this object.
     */
    Submission sighting;
    /**
     * Null until the map-ready callback in loadMap runs; moveCamera, addMarker, setMarker and the
     * drop-pin action all dereference it.
     */
    GoogleMap googleMap;

    private SupportMapFragment mapFragment;
    /**
     * The single marker for the submission; addMarker moves it rather than adding a second one,
     * and updateSightingAddress reads its position.
     */
    private Marker sightingMarker;
    private MapOverlayManager mapOverlayManager;
    /**
     * Request code passed with each location permission request.
     */
    private final int locationRequestCode = 2039;
    private LocationManager locationManager;
    /**
     * True only when the caller tag is "create"; it gates both the drop-pin action and that item's
     * visibility in the action bar.
     */
    private boolean cameFromCreate = false;
    /**
     * Caller tag from the intent extra nmia_map_came_from; "create" and "detail" choose where back
     * navigation goes, and the tag is also given to the overlay manager. The empty default keeps
     * the equals calls valid when the extra is absent.
     */
    private String cameFrom = "";
    /**
     * Current map type, passed to MapTypeDialog.newInstance and replaced by onIndexSelected.
     */
    int mapType = GoogleMap.MAP_TYPE_NORMAL;
    /**
     * Zoom level set by setupMap when the submission has a position.
     */
    private int zoomLevel;

    static Logger _logger = LogManager
            .getLogger(NMIA_MapViewActivity.class);

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.nmia_menu_mapview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nmia_mapview);

        _logger.debug("Start MapView");

        this.getActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras are read only when present, so a launch without extras leaves sighting null and
        // cameFrom empty.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("nmia_map_came_from")) {
                    cameFrom = getIntent().getExtras()
                            .getString("nmia_map_came_from", null);
                }

                if (cameFrom.equals("create")) {
                    cameFromCreate = true;
                }

                sighting = Submission.decodeFromIntent(getIntent());
            }
        }

        _logger.debug("GotSighting: " + sighting);
        _logger.debug("CameFrom: " + cameFrom);

        // With googleMap still null, loadMap only requests the map asynchronously, so this catch
        // covers failures in finding or requesting the map fragment, not later setup errors. On
        // failure it returns to the caller screen and finishes.
        try {
            loadMap(sighting, null);
        } catch (Exception e) {
            _logger.error("Cannot set up map! " + e.toString());
            e.printStackTrace();

            Toast.makeText(NMIA_MapViewActivity.this,
                    "Needs GoogleMaps to show the location!", Toast.LENGTH_SHORT).show();

            // Routing on failure: "create" returns to the creation screen with the whole
            // submission, without the nmia_hassubmission flag used by onBackPressed. Any other tag
            // goes to the detail screen by id.
            if(cameFrom.equals("create")) {
                Intent intent = new Intent(NMIA_MapViewActivity.this,
                        CreateSubmissionActivity.class);
                if(sighting != null) {
                    sighting.encodeToIntent(intent);
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(NMIA_MapViewActivity.this,
                        SubmissionDetailRefreshActivity.class);
                if(sighting != null) {
                    intent.putExtra("nmia_submission_id", sighting.getSubmissionId());
                }
                startActivity(intent);
            }
            finish();
        }

        // Permission is requested up front; showCurrentLocation repeats the check before it
        // touches the location manager.
        if(ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"}, locationRequestCode);
        }

    }

    @Override
    protected void handleActionBarItem(MenuItem item) {
        // Each action id is tested by its own if, so a call acts only on the matching item.
        int id = item.getItemId();
        if (id == ViewIds.action_map_get_position) {
            _logger.info("==== Show current location");

            showCurrentLocation();
        }

        if (id == ViewIds.action_map_drop_pin) {
            // Only the create flow may place a pin; prepareActionBarMenu hides this item for other
            // callers.
            if (!cameFromCreate) {
                _logger.error("This should never happen, you should be able to pick position currently!");
                return;
            }
            _logger.info("===== Drop pin at: lat "
                    + googleMap.getCameraPosition().target.latitude + " - "
                    + googleMap.getCameraPosition().target.longitude);

            // The pin goes at the camera target, the point at the center of the map view; if a
            // marker already exists, addMarker moves it there.
            Location markerLoc = new Location("dropped_pin");
            markerLoc.setLongitude(googleMap.getCameraPosition().target.longitude);
            markerLoc.setLatitude(googleMap.getCameraPosition().target.latitude);
            addMarker(new LatLng(markerLoc.getLatitude(), markerLoc
                    .getLongitude()));
            // Reverse-geocodes the new marker position into the submission before the camera
            // animates.
            updateSightingAddress();

            moveCamera(markerLoc, 10);
            // After 300 ms, closes the drawer and locks it closed so it cannot be swiped open
            // again on this screen.
            GetDrawerLayout().postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  GetDrawerLayout()
                                                          .closeDrawer(
                                                                  GetDrawerWrapper());
                                                  GetDrawerLayout()
                                                          .setDrawerLockMode(
                                                                  DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                                                                  GetDrawerWrapper());
                                              }
                                          }

                    , 300);

        }

        if (id == ViewIds.action_map_viewtype) {
            MapTypeDialog.newInstance(mapType)
                    .show(getSupportFragmentManager(), "nmsightings_dialog_maptype");
        }

    }

    @Override
    protected void prepareActionBarMenu(Menu menu) {

        // The drop-pin item is shown and enabled only for the create flow, matching the guard in
        // handleActionBarItem.
        if (!cameFromCreate) {
            menu.findItem(ViewIds.action_map_drop_pin).setVisible(false)
                    .setEnabled(false);
        } else {
            menu.findItem(ViewIds.action_map_drop_pin).setVisible(true)
                    .setEnabled(true);
        }
    }

    /**
     * Writes the marker's address into the submission and stores the current zoom in the maps
     * config; it always returns false. With no marker, the trace access below throws and only the
     * error is logged.
     */
    private boolean saveMarkerPosition() {
        if (sightingMarker != null) {
            updateSightingAddress();
        }

        if (googleMap != null) {
            MapsModule.getInstance().getConfig()
                    .saveMapZoom(googleMap.getCameraPosition().zoom);
        }
        try {
            _logger.trace("save event " + sightingMarker.getPosition().latitude
                    + " " + sightingMarker.getPosition().longitude);
        } catch (Exception e1) {
            _logger.error("Cant update object in Post Excecute, is Activity finished?");
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // mapOverlayManager stays null until the map is ready, so a resume before that skips the
        // restart. Here it is started with false, while setupMap starts it with true on first
        // load.
        if (mapOverlayManager != null) {
            mapOverlayManager.start2(false);
        }
        java.lang.System.gc();
    }

    /**
     * Reads the position from the field this.sighting but fills the overlay list from the
     * parameter; loadMap passes the field, so both refer to the same submission.
     */
    public void setupMap(Submission sighting) {
        // Initializer failures are only logged, so setup carries on with the map object it already
        // has.
        try {
            MapsInitializer.initialize(NMIA_MapViewActivity.this);
        } catch (Exception e1) {
            e1.printStackTrace();
            _logger.error("Have GoogleMap but then error "
                    + e1.toString());
        }

        // pos stays null when there is no submission or it has no location; in that case the
        // camera goes to the device position instead.
        LatLng pos = null;
        if (this.sighting != null) {
            if (this.sighting.hasLocation()) {
                pos = new LatLng(this.sighting.getLocation().getLatitude(), this.sighting
                        .getLocation().getLongitude());
            }
        }

        if (googleMap != null) {
            googleMap.getUiSettings().setZoomControlsEnabled(true);
        }

        // The overlay manager is created even without a map but only receives the map, submissions
        // and start call when googleMap is set.
        mapOverlayManager = new MapOverlayManager(NMIA_MapViewActivity.this, this.sighting, cameFrom);

        if (googleMap != null) {
            _logger.debug("is mapview null? " + (googleMap == null));
            // Gives the overlay manager the map, this activity, the fragment manager and a value
            // from the config's dpToPx(35.0F).
            mapOverlayManager.setMap(googleMap, NMIA_MapViewActivity.this, getSupportFragmentManager(), MapsModule.getInstance().getConfig().dpToPx(35.0F));

            // A one-item list holding the submission; it holds null if none was decoded.
            ArrayList<Submission> sightings = new ArrayList<Submission>();
            sightings.add(sighting);
            mapOverlayManager.setSightings(sightings);
            mapOverlayManager.start2(true);
        }

        if (pos != null) {
            setMarker(pos);
        }

        // Jumps to the submission, then animates over 1500 ms to a zoom taken as the int-truncated
        // result of the config's dpToPx(5.0F).
        if (pos != null) {
            _logger.trace("Pos != null " + pos);
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(pos));
            zoomLevel = (int) MapsModule.getInstance().getConfig().dpToPx(5.0F);
            googleMap.animateCamera(
                    CameraUpdateFactory.zoomTo(
                            zoomLevel), 1500, null);
        } else {
            showCurrentLocation();
        }

    }

    /**
     * On the first call the map is fetched from the layout fragment asynchronously; once googleMap
     * is set, setupMap runs at once. The optional callback runs after setupMap in both paths.
     */
    private void loadMap(final Submission sighting, final Runnable callback) {
        if (googleMap == null) {
            mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(ViewIds.mapView_map);
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(final GoogleMap map) {
                    googleMap = map;

                    setupMap(sighting);
                    if (callback != null) {
                        callback.run();
                    }
                }
            });

        } else {
            setupMap(sighting);
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Adds the submission marker at pos with the submission text as title. It does nothing without
     * a submission and only logs when pos is null.
     */
    public void setMarker(LatLng pos) {
        if (sighting != null) {
            String sightingText = sighting.GetText();
            String plz = sighting.getCreatedAgo();
            MarkerOptions sightingMarkerOptions = new MarkerOptions()
                    .title(sightingText);

            if (pos != null) {
                _logger.error("Set marker to Sighting Position!");
                sightingMarkerOptions = sightingMarkerOptions.position(pos)
                        .icon(BitmapDescriptorFactory
                                .fromResource(DrawableIds.pin_single));
                // An empty created-ago string leaves the marker without a snippet.
                if (!plz.equals("")) {
                    sightingMarkerOptions = sightingMarkerOptions.snippet(plz);
                }
                sightingMarker = googleMap.addMarker(sightingMarkerOptions);
                // The marker is not draggable; its position changes only through the drop-pin
                // action.
                sightingMarker.setDraggable(false);

            } else {
                _logger.error("Set marker to Camera Position!");
            }

        }
    }


    /**
     * Keeps at most one marker: the first call creates it and later calls only move it to newPos.
     * Title and snippet come from the submission when present; without a submission the marker is
     * still placed, just untitled.
     */
    public void addMarker(LatLng newPos) {
        if(newPos == null) {
            _logger.error("Cannot add marker at NULL position!");
            return;
        }

        if(sightingMarker != null) {
            _logger.warn("Cannot add a second marker, only move it!");
            sightingMarker.setPosition(newPos);
            return;
        }

        MarkerOptions sightingMarkerOptions = new MarkerOptions();
        if(sighting != null) {
            String sightingText = sighting.GetText();
            final String plz = sighting.getCreatedAgo();
            sightingMarkerOptions = sightingMarkerOptions
                    .title(sightingText);
            if (!plz.equals("")) {
                sightingMarkerOptions = sightingMarkerOptions
                        .snippet(plz);
            }
        } else {
            _logger.error("Cannot save marker position in sighting cause it is NULL!");
        }

        sightingMarkerOptions = sightingMarkerOptions.position(newPos)
                .icon(BitmapDescriptorFactory
                        .fromResource(DrawableIds.pin_single));

        // Needs the map loaded; it is reached from the drop-pin action, which already read the
        // camera position.
        sightingMarker = googleMap.addMarker(sightingMarkerOptions);
        sightingMarker.setDraggable(false);
    }


    @Override
    public void onBackPressed() {
        // Saves the marker address first so the submission encoded below carries it. finish() only
        // marks the activity to close, so the following startActivity still launches.
        saveMarkerPosition();
        finish();
        Intent intent = null;
        // An empty or unrecognized caller tag just finishes without opening another screen.
        if (cameFrom != null && !cameFrom.equals("")) {
            if (cameFrom.equals("create")) {
                intent = new Intent(NMIA_MapViewActivity.this,
                        CreateSubmissionActivity.class);
                // The create screen gets the whole submission plus the nmia_hassubmission flag;
                // the detail screen gets only its id.
                if (sighting != null) {
                    intent.putExtra("nmia_hassubmission", true);
                    sighting.encodeToIntent(intent);
                }
            } else if (cameFrom.equals("detail")) {
                intent = new Intent(NMIA_MapViewActivity.this,
                        SubmissionDetailRefreshActivity.class);
                if (sighting != null) {
                    _logger.debug("AddedSubmission to Intent: " + sighting);
                    intent.putExtra("nmia_submission_id",
                            sighting.getSubmissionId());
                }
            } else {
                return;
            }

            startActivity(intent);
        }
    }

    /**
     * Animates to the location at the given zoom over 1500 ms; it requires googleMap to be set.
     */
    public void moveCamera(final Location l, int zoom) {
        LatLng posnew = new LatLng
                (l.getLatitude(), l.getLongitude());
        _logger.trace("OnLocationChanged: Camera moved to "
                + posnew);
        googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(posnew, zoom), 1500,
                null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.w("alpha", "onpause");
        // Stops overlay work while the screen is not visible; onResume restarts it.
        if (mapOverlayManager != null) {
            mapOverlayManager.stop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _logger.debug("call on destroy");
        java.lang.System.gc();
    }

    /**
     * Stores the index and applies it as the map type. If the map is not loaded yet, the
     * NullPointerException is printed and ignored, but mapType still keeps the index.
     */
    @Override
    public void onIndexSelected(int index) {
        this.mapType = index;
        try {
            googleMap.setMapType(this.mapType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onErrorDialogResult() {
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.ONLINECONSULT;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        // Drawer views come from this screen's own layout ids, which the base activity uses for
        // its navigation drawer.
        return (DrawerLayout) findViewById(ViewIds.drawer_iamapview_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_iamapview_menu);
    }

    // needed on low memory
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        _logger.error("LOW MEMORY TRY GARBAGE COLLECTION");
        java.lang.System.gc();
    }


    @Override
    public Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_map);
    }

    @Override
    public String GetCustomTitle() {
        return getResources().getString(StringResourceIds.nmia_location);
    }


    /**
     * Moves the camera to the best device position it can find. It first uses the newer of the
     * last GPS and network fixes at zoom 18. Failing that, it tries the best enabled fine-accuracy
     * provider, then any enabled provider, and finally a fixed point chosen by the app's content
     * locale.
     */
    public void showCurrentLocation() {
        _logger.trace("ShowCurrentLocation!");
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION"}, locationRequestCode);
        } else {

            // The config supplies the location manager; a null result ends the method with only a
            // log entry.
            locationManager = MapsModule.getInstance().getConfig()
                    .getLocationManager(null);

            if (locationManager == null) {
                _logger.error("Cannot showCurrentLocation");
                return;
            }
            // Getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // GPS being off only shows the settings prompt; the lookup below still runs with
            // whatever providers answer.
            if (!isGPSEnabled) {
                showGpsDialog();
            }


            Location previousBestLocation = null;


            Location gpsLoc = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location netLoc = locationManager
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            // A missing fix counts as time 0, so GPS at 1000 with no network fix gives 1000 - 0 >
            // 0 and picks GPS. Equal times, including both missing, pick the network fix, which
            // may then be null.
            long gpsTime = 0;
            long netTime = 0;

            if (gpsLoc != null) {
                gpsTime = gpsLoc.getTime();
            }

            if (netLoc != null) {
                netTime = netLoc.getTime();
            }

            if (gpsTime - netTime > 0) {
                previousBestLocation = gpsLoc;
            } else {
                previousBestLocation = netLoc;
            }

            if (previousBestLocation != null) {
                // A known fix gets street-level zoom 18; this call is outside the try below, so
                // its errors are not turned into the error dialog.
                moveCamera(previousBestLocation, 18);
            } else {
                try {
                    // Default zoom for the locale fallback points; it becomes 18 when any provider
                    // yields a fix, and 3 for the English and default regions.
                    int tempZoom = 5;
                    Criteria crit = new Criteria();
                    crit.setAccuracy(Criteria.ACCURACY_FINE);
                    String mProvider = locationManager.getBestProvider(crit, true);
                    // getBestProvider can return null when nothing matches, and
                    // getLastKnownLocation then throws; the exception is swallowed, leaving the
                    // location null.
                    try {
                        previousBestLocation = locationManager.getLastKnownLocation(mProvider);
                    } catch (Exception e) {

                    }
                    String text = "";
                    if (previousBestLocation != null) {
                        text = "Last FINE Position: " + previousBestLocation.getLatitude() + " " + previousBestLocation.getLongitude();
                        _logger.trace(text);
                    } else {
                        _logger.error("Cannot find FINE Position (NULL)");
                        // An empty Criteria accepts any enabled provider, widening the search
                        // after the fine-accuracy attempt.
                        Criteria crit2 = new Criteria();
                        String mProvider2 = locationManager.getBestProvider(crit2, true);
                        try {
                            previousBestLocation = locationManager.getLastKnownLocation(mProvider2);
                        } catch (Exception e) {

                        }
                    }

                    if (previousBestLocation != null) {
                        text = "Last Position: " + previousBestLocation.getLatitude() + " " + previousBestLocation.getLongitude();
                        _logger.trace(text);
                        tempZoom = 18;
                    } else {
                        _logger.error("Cannot find Position (NULL)");
                        // Falls back on the app's chosen content locale, not the device locale;
                        // each branch builds a Location whose provider name labels the region.
                        // Locale.equals compares the whole locale, so for example de_AT matches no
                        // branch and gets the last one.
                        Locale loc = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();
                        if (loc.equals(Locale.GERMAN) || loc.equals(Locale.GERMANY) || loc.equals(new Locale("de"))) {
                            previousBestLocation = new Location("Germany");
                            previousBestLocation.setLatitude(51.0000);
                            previousBestLocation.setLongitude(10.5000);
                        } else if (loc.equals(Locale.ENGLISH) || loc.equals(Locale.US) || loc.equals(new Locale("en"))) {
                            previousBestLocation = new Location("America");
                            previousBestLocation.setLatitude(38.8833);
                            previousBestLocation.setLongitude(-100.0167);
                            tempZoom = 3;
                        } else if (loc.equals(Locale.FRENCH) || loc.equals(Locale.FRANCE) || loc.equals(new Locale("fr"))) {
                            previousBestLocation = new Location("France");
                            previousBestLocation.setLatitude(47.000);
                            previousBestLocation.setLongitude(2.000);
                        } else if (loc.equals(new Locale("es"))) {
                            previousBestLocation = new Location("Spain");
                            previousBestLocation.setLatitude(40.4167754);
                            previousBestLocation.setLongitude(-3.7038);
                        } else {
                            previousBestLocation = new Location("Europe");
                            previousBestLocation.setLatitude(46.0);
                            previousBestLocation.setLongitude(10.5);
                            tempZoom = 3;
                        }
                    }
                    moveCamera(previousBestLocation, tempZoom);

                } catch (java.lang.Exception e) {
                    _logger.error("NullPointerCatched! in MapView in showCurrentLocation()" + e.toString());
                    FragmentManager fm = getSupportFragmentManager();
                    ErrorDialog.newInstance("Location", "Your current position is not found!", "OK", ColorResources.black)
                            .show(fm, "dialog_error_layout");
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Non-cancelable yes/no prompt; yes opens the system location source settings, and no just
     * dismisses it.
     */
    private void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NMIA_MapViewActivity.this);
        builder.setMessage(getText(StringResourceIds.gps_no_gps_detected))
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.yes), new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public View GetLoadingLayer() {
        return null;
    }

    /**
     * Reverse-geocodes the marker position into one address in the chosen content locale and joins
     * its first three address lines with commas. It then stores the latitude, longitude and that
     * text in the submission. If nothing usable comes back, the LatLng's toString text is used
     * instead, and a matching country code also adds a country special field.
     */
    private void updateSightingAddress() {
        if (sightingMarker == null) {
            _logger.error("Cannot set location of NULL Marker to Sighting!");
            return;
        }

        Geocoder geoCoder = null;
        List<Address> addresses = null;
        // Without a connection geocoding is skipped, addresses stays null and the fallback text is
        // used.
        if (NetworkUtils.hasConnection(NMIA_MapViewActivity.this)) {
            geoCoder = new Geocoder(NMIA_MapViewActivity.this, SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
            // An IOException from the geocoder is only logged; addresses stays null.
            try {
                addresses = geoCoder.getFromLocation(
                        sightingMarker.getPosition().latitude,
                        sightingMarker.getPosition().longitude, 1);
            } catch (IOException e1) {
                _logger.warn("Cant get Adress Data from Server reason "
                        + e1.toString());
            }
        }
        String adress = null;
        String adress_countrycode = null;
        if (sighting != null) {
            // An empty result list throws IndexOutOfBoundsException at get(0); it is caught,
            // adress stays empty, and the fallback below applies.
            try {

                adress = "";
                if (addresses != null) {
                    String adress_street = addresses.get(0).getAddressLine(0);
                    String adress_state = addresses.get(0).getAddressLine(1);
                    String adress_country = addresses.get(0).getAddressLine(2);
                    adress_countrycode = addresses.get(0).getCountryCode();
                    // Lines that are null or the literal text "null" are left out; for example,
                    // street "A", state "B" and a null country yield "A, B".
                    if (adress_street != null && !adress_street.equals("null")) {
                        adress = adress + adress_street;
                        _logger.trace("state " + adress_street);
                    }
                    if (adress_state != null && !adress.equals("null")) {
                        adress = adress + ", " + adress_state;
                        _logger.trace("country " + adress_state);
                    }
                    if (adress_country != null && !adress_country.equals("null")) {
                        adress = adress + ", " + adress_country;
                        _logger.trace("street " + adress_country);
                    }
                    _logger.trace("adress string " + adress);
                }

            } catch (NullPointerException e) {
                _logger.warn("NullPointer while getting Address " + e.toString());
                _logger.debug("set plain Lat/lng Pos as Adress!");
            } catch (IndexOutOfBoundsException ind) {
                _logger.warn("IndexOutOfBoundExption while getting Address " + ind.toString());
                _logger.debug("set plain Lat/lng Pos as Adress!");
            }

            try {
                // Empty text, from no connection, no result or all-null lines, falls back to the
                // marker's LatLng string.
                if (adress == null || adress.equals("")) {
                    adress = sightingMarker.getPosition().toString();
                }

                _logger.debug("SetLocation to sighting object! "
                        + sightingMarker.getPosition().longitude
                        + " "
                        + sightingMarker.getPosition().latitude
                        + " "
                        + adress);
                if (sighting == null) {
                    _logger.error("Cannot set location to current sighting cause sighting is NULL!");
                } else {

                    // Scans the installed locales for the first whose country equals the geocoded
                    // code, ignoring case, and stores that country under "country"; no match adds
                    // nothing.
                    if (adress_countrycode != null) {
                        for (Locale loc : Locale.getAvailableLocales()) {
                            if (loc.getCountry().toLowerCase().equals(adress_countrycode.toLowerCase())) {
                                _logger.error("FoundLocale: " + loc);
                                sighting.putSpecialField(new KeyValuePair("country", loc.getCountry()));
                                break;
                            }
                        }
                    }
                    // Location and address go into the submission together, so later intent
                    // encoding carries both.
                    sighting.setLocation(sightingMarker.getPosition().latitude,
                            sightingMarker.getPosition().longitude, adress);
                }
            } catch (NullPointerException e) {
                _logger.error("cant update object, Activity finishded? "
                        + e.toString());
                e.printStackTrace();
            }

            // Clears the geocoder result list after use.
            if(addresses != null) {
                addresses.clear();
            }
        }
    }

}
