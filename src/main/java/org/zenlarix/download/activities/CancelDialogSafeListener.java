/*
 * On cancel, closes the activity's target chooser dialog and sets both the dialog and its builder
 * fields to null. Any Exception or Error thrown along the way is swallowed, including one from an
 * already cleared dialog.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class CancelDialogSafeListener implements DialogInterface.OnCancelListener {
    final NMDownload_MultiplePacksActivity activity;

    CancelDialogSafeListener(NMDownload_MultiplePacksActivity a) {
        this.activity = a;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            this.activity.targetChooserDialog.dismiss();
            this.activity.targetChooserDialog = null;
            this.activity.targetChooserBuilder = null;
        } catch (Exception | Error e) {
        }
    }
}
