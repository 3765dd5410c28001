/*
 * On a tap of its row, sends the latest-sightings timeline filter, with null distance and
 * coordinates, to the dialog's callback and then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

import org.zenlarix.nm_sightings.communication.request.GetMapViewSightingsList_RequestObject.MapViewRequestFilter_TimeLine;

class FilterLatestClickListener implements View.OnClickListener {
    final MapViewFilterDialog dialog;

    FilterLatestClickListener(MapViewFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        dialog.listener.onMapFilterChanged(MapViewRequestFilter_TimeLine.LATEST, null, null, null);
        dialog.dismiss();
    }
}
