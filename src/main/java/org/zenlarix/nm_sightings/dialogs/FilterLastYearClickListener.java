/*
 * Reports the last-year timeline filter to the dialog's callback when its row is tapped, then
 * closes the dialog; distance and both coordinates are passed as null.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;

class FilterLastYearClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterLastYearClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        dialog.listener.onMapFilterChanged(MapViewRequestFilter_TimeLine.LAST_YEAR, null, null, null);
        dialog.dismiss();
    }
}
