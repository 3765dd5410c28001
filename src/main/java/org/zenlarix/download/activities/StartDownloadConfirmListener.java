/*
 * Yes handler of the bottom button's start dialog. It reports the event, then saves and starts the
 * download for the activity's currentQuality as read at click time, not as it was when the dialog
 * was built.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class StartDownloadConfirmListener implements OnClickListener {
    final StartDownloadDialogRunnable dialogRunnable;

    StartDownloadConfirmListener(StartDownloadDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    public void onClick(DialogInterface dialog, int which) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "1 - DownloadStartClicked - From StartDownload button on bottom");
        // Saving before the start call matches the icon flow in DownloadStartConfirmListener.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.dialogRunnable.listener.activity.currentQuality);
        this.dialogRunnable.listener.activity.onDownloadStartClicked(this.dialogRunnable.listener.activity.currentQuality);
    }
}
