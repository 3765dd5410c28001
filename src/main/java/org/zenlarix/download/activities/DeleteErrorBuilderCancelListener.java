/*
 * When the delete-error dialog is cancelled, rechecks the download state for the deleted quality
 * and then clears isStopping, which ends the delete flow.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class DeleteErrorBuilderCancelListener implements OnCancelListener {
    final DeleteErrorDialogRunnable errorDialogRunnable;

    DeleteErrorBuilderCancelListener(DeleteErrorDialogRunnable errorDialogRunnable) {
        this.errorDialogRunnable = errorDialogRunnable;
    }

    public void onCancel(DialogInterface dialog) {
        // The chain errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener leads
        // back to the click listener that holds the activity and the quality.
        this.errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener.activity.checkDownloadStateFor(false, this.errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener.quality, false, null, true);
        NMDownload_MultiplePacksActivity.isStopping = false;
    }
}
