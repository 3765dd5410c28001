/*
 * Reacts to a tap on the 50 km row: it looks up a position through the dialog, reports a distance
 * filter centred on it and closes the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.location.Location;
import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_Distance;

class FilterFiftyKmClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterFiftyKmClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        Location location = dialog.findLocation();
        if (location != null) {
            // The timeline argument is null here, and the coordinates go longitude first, then
            // latitude.
            dialog.listener.onMapFilterChanged(null, MapViewRequestFilter_Distance.FIFTY_KM, location.getLongitude(), location.getLatitude());
            dialog.dismiss();
        }
        else
        {
            dialog.showLocationError(dialog.getActivity());
        }
    }
}
