/*
 * Reacts to a tap on the 5 km row: if the dialog finds a position, it reports a five-kilometre
 * distance filter around it and dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.location.Location;
import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance;

class FilterFiveKmClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterFiveKmClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        Location location = dialog.findLocation();
        if (location != null) {
            dialog.listener.onMapFilterChanged(null, MapViewRequestFilter_Distance.FIVE_KM, location.getLongitude(), location.getLatitude());
            dialog.dismiss();
        }
        else
        {
            // A null position keeps the dialog open and shows an alert. The position is null when
            // location permission is missing or no fix is known.
            dialog.showLocationError(dialog.getActivity());
        }
    }
}
