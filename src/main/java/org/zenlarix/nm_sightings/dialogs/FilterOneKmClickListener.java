/*
 * Reacts to a tap on the 1 km row by reporting a one-kilometre distance filter around the position
 * the dialog finds, or by showing an alert when none is found.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.location.Location;
import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance;

class FilterOneKmClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterOneKmClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        Location location = dialog.findLocation();
        if (location != null) {
            // Longitude comes before latitude in the callback's argument order.
            dialog.listener.onMapFilterChanged(null, MapViewRequestFilter_Distance.ONE_KM, location.getLongitude(), location.getLatitude());
            dialog.dismiss();
        }
        else
        {
            dialog.showLocationError(dialog.getActivity());
        }
    }
}
