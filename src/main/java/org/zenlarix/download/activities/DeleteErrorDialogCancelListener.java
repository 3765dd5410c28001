/*
 * Cancel listener set on the shown delete-error dialog itself. Like the builder's listener, it
 * rechecks the deleted quality's download state and then clears isStopping.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class DeleteErrorDialogCancelListener implements OnCancelListener {
    final DeleteErrorDialogRunnable errorDialogRunnable;

    DeleteErrorDialogCancelListener(DeleteErrorDialogRunnable errorDialogRunnable) {
        this.errorDialogRunnable = errorDialogRunnable;
    }

    public void onCancel(DialogInterface dialog) {
        this.errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener.activity.checkDownloadStateFor(false, this.errorDialogRunnable.deleteTask.confirmListener.dialogRunnable.listener.quality, false, null, true);
        // isStopping is cleared only after the recheck returns, so the recheck runs while the flag
        // is still raised.
        NMDownload_MultiplePacksActivity.isStopping = false;
    }
}
