/*
 * Once the target chooser dialog is dismissed, clears the activity's dialog and builder fields. It
 * only resets this state and never calls dismiss itself.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class DownloadDialogDismissListener implements DialogInterface.OnDismissListener {
    final NMDownload_MultiplePacksActivity activity;

    DownloadDialogDismissListener(NMDownload_MultiplePacksActivity a) {
        this.activity = a;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.targetChooserDialog = null;
        this.activity.targetChooserBuilder = null;
    }
}
