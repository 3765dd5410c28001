/*
 * A tap on its row passes the this-year timeline filter, with null distance, longitude and
 * latitude, to the dialog's callback and then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;

class FilterThisYearClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterThisYearClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        dialog.listener.onMapFilterChanged(MapViewRequestFilter_TimeLine.THIS_YEAR, null, null, null);
        dialog.dismiss();
    }
}
