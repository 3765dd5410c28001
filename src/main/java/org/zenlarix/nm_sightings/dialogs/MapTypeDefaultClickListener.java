/*
 * A tap on the default row reports map type 1 to the dialog's callback and then closes the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

class MapTypeDefaultClickListener implements View.OnClickListener {
    final MapTypeDialog dialog;

    MapTypeDefaultClickListener(MapTypeDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View arg0) {
        dialog.listener.onIndexSelected(1);
        dialog.dismiss();
    }
}
