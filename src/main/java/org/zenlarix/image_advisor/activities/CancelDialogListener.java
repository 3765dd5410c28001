/*
 * Dialog button handler that only cancels the dialog it belongs to and changes no activity state.
 */
package org.zenlarix.image_advisor.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NMIA_MapViewActivity activity;

    CancelDialogListener(NMIA_MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // User cancelled the dialog
        dialog.cancel();
    }
}
