package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

class MapTypeSatelliteClickListener implements View.OnClickListener {
    final MapTypeDialog dialog;

    MapTypeSatelliteClickListener(MapTypeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Code 2 is satellite, matching case 2 in MapTypeDialog.
     */
    public void onClick(View arg0) {
        dialog.listener.onIndexSelected(2);
        dialog.dismiss();
    }
}
