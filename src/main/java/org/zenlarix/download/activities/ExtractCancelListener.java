/*
 * Handles cancelling the start-extraction dialog by setting the activity flag that
 * ExtractionCheckTask checks for the task's quality, so the dialog is not offered again for it.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

/**
 * Extract cancel listener, marks the cancelled step so the auto-extract dialog does not reopen.
 *
 */
class ExtractCancelListener implements DialogInterface.OnCancelListener {

    final ExtractionCheckTask owner;

    ExtractCancelListener(ExtractionCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Small maps to isDownloadFailed, Medium to isDownloadPaused and Large to
        // isDownloading_or_isExtracting; ExtractionCheckTask returns early on the same mapping.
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
        // Clearing the builder lets ExtractionCheckTask build a new dialog, which the flag set
        // above then holds back for this quality.
        this.owner.owner.activity.errorDialogBuilder = null;
    }

}
