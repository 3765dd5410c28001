/*
 * Sends the thirty-day timeline filter to the dialog's callback when its row is tapped, then
 * closes the dialog; distance and coordinates stay null and no position is looked up.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;

class FilterThirtyDaysClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterThirtyDaysClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        dialog.listener.onMapFilterChanged(MapViewRequestFilter_TimeLine.THIRTY_DAYS, null, null, null);
        dialog.dismiss();
    }
}
