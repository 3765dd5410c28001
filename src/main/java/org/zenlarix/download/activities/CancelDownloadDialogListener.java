/*
 * On cancel, closes the activity's target chooser dialog and clears the dialog and builder fields.
 * The dialog field must still be set when this runs, because dismiss is called on it without a
 * null check.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class CancelDownloadDialogListener implements DialogInterface.OnCancelListener {
    final NMDownload_MultiplePacksActivity activity;

    CancelDownloadDialogListener(NMDownload_MultiplePacksActivity a) {
        this.activity = a;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.targetChooserDialog.dismiss();
        this.activity.targetChooserDialog = null;
        this.activity.targetChooserBuilder = null;
    }
}
