/*
 * Handles the "no" button of the start-extraction dialog exactly as a cancel does, setting the
 * per-quality declined flag and clearing the activity's dialog builder.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

/**
 * Extract-later dialog click listener, remembers that extraction was declined for this quality.
 *
 */
class ExtractLaterClickListener implements DialogInterface.OnClickListener {

    final ExtractionCheckTask owner;

    ExtractLaterClickListener(ExtractionCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        NMDownload_MultiplePacksActivity._logger.info("Dont unpack now!");
        // Small, Medium and Large each set one activity flag, the same mapping ExtractionCheckTask
        // tests before offering the dialog again.
        switch (this.owner.quality) {
            case Small:
                this.owner.owner.activity.isDownloadFailed = true;
                break;
            case Medium:
                this.owner.owner.activity.isDownloadPaused = true;
                break;
            case Large:
                this.owner.owner.activity.isDownloading_or_isExtracting = true;
                break;
        }

        // Without this reset the non-null builder alone would block every later extraction prompt.
        this.owner.owner.activity.errorDialogBuilder = null;
    }

}
