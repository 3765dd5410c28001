package org.zenlarix.download.activities;

import android.content.DialogInterface;

/**
 * Retry-extract dialog click listener, resets extracting flag and rebuilds sd-card list.
 *
 */
class RetryExtractClickListener implements DialogInterface.OnClickListener {

    final ExtractionCheckTask owner;

    RetryExtractClickListener(ExtractionCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The extracting flag is cleared before the SD card list is rebuilt so the retry is not
        // blocked as if an extraction were still running.
        NMDownload_MultiplePacksActivity.isExtracting = false;
        owner.owner.activity.fetchSdCardsAndShow(owner.params, false);
    }

}
