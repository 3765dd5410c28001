/*
 * Handles the "yes" button of the start-extraction dialog by closing any open target chooser and
 * restarting SD card discovery with the task's saved job parameters.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Extract-now dialog click listener, kicks off rebuilding the SD list from the pending job params.
 *
 */
class ExtractNowClickListener implements DialogInterface.OnClickListener {

    final ExtractionCheckTask owner;

    ExtractNowClickListener(ExtractionCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        NMDownload_MultiplePacksActivity._logger.info("Show choosing dialog for unpacking!");

        // The chooser is dismissed only when both the builder and dialog exist, so no second
        // chooser stacks on an old one.
        if (owner.owner.activity.targetChooserBuilder != null && owner.owner.activity.targetChooserDialog != null) {
            owner.owner.activity.targetChooserDialog.dismiss();
        }
        ErrorReporter.reportEvent("download_pack_step","download_pack","11 - After extraction there are still files missing to get extracted - Try extracting them now to one of the sdcards --> Now FetchSdCards");
        // The task's saved params are passed through; the false argument is passed to
        // fetchSdCardsAndShow unchanged.
        owner.owner.activity.fetchSdCardsAndShow(owner.params, false);
    }

}
