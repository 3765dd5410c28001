/*
 * Handles the "yes" button of the start-download dialog: it reports the click, saves the task's
 * quality as the chosen one and calls onDownloadStartClicked with it.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Start-download dialog click listener, persists the selected quality to SettingsHolder and starts the download via the activity.
 *
 */
class StartDownloadClickListener implements DialogInterface.OnClickListener {

    final StartDownloadDialogTask owner;

    StartDownloadClickListener(StartDownloadDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "1 - DownloadStartClicked - From switching quality");
        // The quality is read through the owner chain back to DownloadStartCheckTask and saved
        // before the download starts.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.owner.owner.quality);
        // The same quality is passed on, so the saved choice and the started download match.
        this.owner.owner.owner.activity.onDownloadStartClicked(this.owner.owner.quality);
    }

}
