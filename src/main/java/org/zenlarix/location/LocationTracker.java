/*
 * Tracks the device's GPS position and offers a few display helpers. Construction gets the
 * LocationManager from AppContext and registers GPS updates with no minimum time or distance. The
 * one LocationForwarder it creates, reused on every later call, writes each fix into lastLocation,
 * latitude and longitude. requestLocation can be called again to set or clear an extra listener
 * that receives every callback after the tracker has stored it.
 */
package org.zenlarix.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.app.AppContext;

public class LocationTracker {
	/**
	 * Package-private so LocationForwarder can log through it; the fields below are
	 * package-private for the same reason, since the forwarder writes them.
	 */
	Logger _logger = LogManager.getLogger(LocationTracker.class);

	Location lastLocation; // location
	LocationListener externalListener;
    String latitude = null; // latitude
    String longitude = null; // longitude
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Boxed so that null means "never set", which getMinAccuracyOrDefault tells apart from any
     * real value.
     */
    private Float minAccuracy;
    private float mapZoom;
    
	public LocationTracker() {
		locationManager = requestLocation(null);
		
		// requestLocation above has already created the listener, so this call only returns the
		// existing one.
		getLocationListener();
	}
	
	public LocationListener getLocationListener() {
		if(locationListener == null) {
			locationListener = new LocationForwarder(this);
		}
		
		return locationListener;
	}
	
	public void setMinAccuracy(float minAccuracy) {
		this.minAccuracy = minAccuracy;
	}
	
	/**
	 * With no value set and default 50 it returns 50; after setMinAccuracy(20) it returns 20
	 * whatever default is passed.
	 */
	public float getMinAccuracyOrDefault(float minAccuracyDefault) {
		return minAccuracy != null ? minAccuracy : minAccuracyDefault;
	}
	
	public LocationManager requestLocation(LocationListener listener) {
		// Each call replaces the external listener; passing null stops forwarding to it.
		this.externalListener = listener;
		
		_logger.trace("try to get gps fix");

		if (locationManager == null) {
			locationManager = (LocationManager) AppContext.getInstance().getSystemService(Context.LOCATION_SERVICE);
		}

		// Any failure, such as a SecurityException when location permission is missing, is printed
		// and swallowed, and the manager is still returned.
		try {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, getLocationListener());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return locationManager;
	}

	/**
	 * The manager the constructor started GPS updates on.
	 */
	public LocationManager getLocationManager(Context context) {
		return locationManager;
	}

	/**
	 * Keeps the last zoom level of a map screen.
	 */
	public void saveMapZoom(float zoom) {
		mapZoom = zoom;
	}

	/**
	 * Multiplies by the display density, e.g. 16 dp at density 2.0 gives 32 px.
	 */
	public float dpToPx(float dp) {
		return dp * AppContext.getInstance().getResources().getDisplayMetrics().density;
	}
}
