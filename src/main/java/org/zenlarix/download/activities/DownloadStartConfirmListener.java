/*
 * Yes handler of the start-download dialog opened from a quality's download icon. It reports the
 * event, saves that quality as chosen in settings, and starts its download through the activity.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DownloadStartConfirmListener implements OnClickListener {
    final DownloadStartDialogRunnable dialogRunnable;

    DownloadStartConfirmListener(DownloadStartDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    public void onClick(DialogInterface dialog, int which) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "1 - DownloadStartClickedClicked - From clicking quality " + this.dialogRunnable.listener.quality.name() + " download icon");
        // The chosen quality is saved before onDownloadStartClicked runs, so settings already name
        // this quality when the start begins.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.dialogRunnable.listener.quality);
        this.dialogRunnable.listener.activity.onDownloadStartClicked(this.dialogRunnable.listener.quality);
    }
}
