/*
 * Dismiss listener for the delete-error dialog. However the dialog closes, it rechecks the
 * download state for the deleted quality and then clears isStopping.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class DeleteErrorDismissListener implements OnDismissListener {
    final DeleteErrorDialogRunnable errorDialogRunnable;

    DeleteErrorDismissListener(DeleteErrorDialogRunnable errorDialogRunnable) {
        this.errorDialogRunnable = errorDialogRunnable;
    }

    public void onDismiss(DialogInterface dialog) {
        // Uses the same arguments (false, quality, false, null, true) as every other recheck in
        // the delete flow, so each exit makes the same call.
        this.errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener.activity.checkDownloadStateFor(false, this.errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener.quality, false, null, true);
        NMDownload_MultiplePacksActivity.isStopping = false;
    }
}
