package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

class MapTypeHybridClickListener implements View.OnClickListener {
    final MapTypeDialog dialog;

    MapTypeHybridClickListener(MapTypeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Code 4 is hybrid, matching case 4 in MapTypeDialog.
     */
    public void onClick(View arg0) {
        dialog.listener.onIndexSelected(4);
        dialog.dismiss();
    }
}
