package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

class MapTypeTerrainClickListener implements View.OnClickListener {
    final MapTypeDialog dialog;

    MapTypeTerrainClickListener(MapTypeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Code 3 is terrain, matching case 3 in MapTypeDialog.
     */
    public void onClick(View arg0) {
        dialog.listener.onIndexSelected(3);
        dialog.dismiss();
    }
}
