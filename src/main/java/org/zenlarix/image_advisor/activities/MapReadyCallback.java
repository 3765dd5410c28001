/*
 * Receives the Google map once it is ready and stores it on the activity. It then enables the
 * my-location button, applies the activity's map type, has the activity set up the map for the
 * submission and finally runs the optional callback.
 */
package org.zenlarix.image_advisor.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.zenlarix.image_advisor.model.Submission;

class MapReadyCallback implements OnMapReadyCallback {
    final NMIA_MapViewActivity activity;
    final Submission submission;
    final Runnable callback;

    MapReadyCallback(NMIA_MapViewActivity activity, Submission submission, Runnable callback) {
        this.activity = activity;
        this.submission = submission;
        this.callback = callback;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first because setupMap and later code read it from the activity.
        activity.googleMap = googleMap;
        // Map is ready
        activity.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        activity.googleMap.setMapType(activity.mapType);
        activity.setupMap(submission);
        // A null callback is allowed and simply skipped.
        if(callback != null){
            callback.run();
        }
    }
}
