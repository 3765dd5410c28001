/*
 * Runs when the user confirms deleting a quality's packs. It reports the event and raises
 * isStopping. It then sets that quality back to need-to-download and resets progress to zero.
 * Last, it hands file removal to a background thread.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import org.zenlarix.download.helper.BinaryQualityState;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DeleteConfirmListener implements OnClickListener {
    final DeleteDialogRunnable dialogRunnable;

    DeleteConfirmListener(DeleteDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    public void onClick(DialogInterface dialog, int which) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "Deleting quality " + this.dialogRunnable.listener.quality.name());
        // isStopping stays raised through the whole delete chain. It is lowered only at the end of
        // DeleteFilesRunnable or by the delete-error dialog's listeners.
        NMDownload_MultiplePacksActivity.isStopping = true;
        this.dialogRunnable.listener.activity.packsHelper.setQualityState(this.dialogRunnable.listener.quality, BinaryQualityState.NEED_TO_DOWNLOAD);
        this.dialogRunnable.listener.activity.getPacksHelper().setProgress(0L);
        // File deletion runs off the UI thread. DeleteFilesRunnable reaches the activity and
        // quality through this listener's dialogRunnable.listener.
        new Thread(new DeleteFilesRunnable(this)).start();
    }
}
