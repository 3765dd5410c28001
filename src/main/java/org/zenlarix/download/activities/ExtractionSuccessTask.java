/*
 * Finishes a successful extraction on the UI side. It closes the activity's pending dialog, clears
 * lastErrorCode, saves the quality as the chosen one in the settings store and asks the activity
 * to refresh.
 */
package org.zenlarix.download.activities;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Runnable dismissing any pending dialog, clears the error code, persists the
 * extracted quality into SettingsHolder and refreshes the activity after a
 * successful extraction.
 *
 */
class ExtractionSuccessTask implements Runnable {

    final QualityStatusChecker owner;
    final BinaryQuality quality;

    ExtractionSuccessTask(QualityStatusChecker owner, BinaryQuality quality) {
        this.owner = owner;
        this.quality = quality;
    }

    @Override
    public void run() {
        try {

            // Extract successful

            if (owner.activity.pendingDialog != null) {
                owner.activity.pendingDialog.dismiss();
                owner.activity.pendingDialog = null;
            }
            ErrorReporter.reportEvent("download_pack_step","download_pack","11 - Extraction Success - Auto Start App");
            NMDownload_MultiplePacksActivity.lastErrorCode = null;
            // Saving the quality here makes it the chosen quality as soon as its data is
            // extracted.
            SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.quality);
            // Refresh runs last, after the error code and chosen quality are already updated.
            owner.activity.refreshOnUiThread();
            NMDownload_MultiplePacksActivity._logger.debug("ExtractionCompleseSuccessful after show dialog!");
        } catch (Exception ex) {
            // An exception stops the remaining steps, is printed and is not rethrown.
            ex.printStackTrace();
        }
    }

}
