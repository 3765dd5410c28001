/*
 * When the target chooser dialog is dismissed by any means, clears the activity's dialog and
 * builder fields so neither is reused or kept alive.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class DismissDownloadDialogListener implements DialogInterface.OnDismissListener {
    final NMDownload_MultiplePacksActivity activity;

    DismissDownloadDialogListener(NMDownload_MultiplePacksActivity a) {
        this.activity = a;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.targetChooserDialog = null;
        this.activity.targetChooserBuilder = null;
    }
}
