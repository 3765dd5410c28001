/*
 * Handles the "yes" button of the start-update dialog: it reports the click, saves the task's
 * quality as the chosen one and calls onDownloadStartClicked, the same entry point as a full
 * download.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Start-update dialog click listener, persists the selected quality to SettingsHolder and triggers the download.
 *
 */
class StartUpdateClickListener implements DialogInterface.OnClickListener {

    final StartUpdateDialogTask owner;

    StartUpdateClickListener(StartUpdateDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        ErrorReporter.reportEvent("download_pack_step","download_pack","1 - UpdateStartClicked - From switching quality");
        // The quality comes from UpdateStartCheckTask through the dialog task and is saved before
        // the download starts.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.owner.owner.quality);
        this.owner.owner.owner.activity.onDownloadStartClicked(this.owner.owner.quality);
    }

}
