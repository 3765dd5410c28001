/*
 * Receives location callbacks for one LocationTracker, writes each new fix into the tracker's
 * package-private fields, then passes every callback on to the tracker's external listener if one
 * is set. The tracker creates one forwarder and registers it with the LocationManager; the
 * external listener can be swapped or cleared at any time through requestLocation.
 */
package org.zenlarix.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class LocationForwarder implements LocationListener {
    final LocationTracker tracker;

    LocationForwarder(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        tracker._logger.debug("onLocationChanged " + location);

        // Each fix becomes lastLocation, latitude and longitude, and is forwarded below.
        tracker.lastLocation = location;
        // The coordinates are kept as decimal strings of the doubles, e.g. latitude 48.5 is stored
        // as "48.5".
        tracker.latitude = String.valueOf(tracker.lastLocation.getLatitude());
        tracker.longitude = String.valueOf(tracker.lastLocation.getLongitude());

        // The external listener is null whenever requestLocation was called with null, as the
        // tracker's constructor does, so forwarding is skipped then.
        if(tracker.externalListener != null) {
            tracker.externalListener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        tracker._logger.debug("onStatusChanged " + provider + " - " + status + " - " + extras);
        // Status and provider callbacks update no tracker state; they are only logged and
        // forwarded.
        if(tracker.externalListener != null) {
            tracker.externalListener.onStatusChanged(provider,status,extras);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        tracker._logger.debug("onProviderEnabled " + provider);
        if(tracker.externalListener != null) {
            tracker.externalListener.onProviderEnabled(provider);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        tracker._logger.debug("onProviderDisabled " + provider);
        if(tracker.externalListener != null) {
            tracker.externalListener.onProviderDisabled(provider);
        }
    }
}
