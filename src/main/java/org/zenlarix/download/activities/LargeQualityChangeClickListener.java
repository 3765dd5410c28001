/*
 * Click handler for the Large quality button on the multiple-packs download screen. It clears the
 * activity's current job path and its failed, paused and busy flags, resets the progress display
 * and marks Large as loading. It then stores Large as the chosen quality in the settings and
 * starts an asynchronous download-state check for it, with the static isFinishBlocked flag raised
 * around all of this.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.download.helper.BinaryQualityState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

/**
 * Resets all download state and switches to Large quality, then checks its download state again.
 */
class LargeQualityChangeClickListener implements View.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;

    LargeQualityChangeClickListener(NMDownload_MultiplePacksActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Blocks finishing while state is reset; it is cleared right after the async check is
        // started, not when it ends.
        NMDownload_MultiplePacksActivity.isFinishBlocked = true;
        this.activity.currentJobPath = null;
        this.activity.isDownloadFailed = false;
        this.activity.isDownloadPaused = false;
        this.activity.isDownloading_or_isExtracting = false;
        this.activity.getPacksHelper().setProgress(0L);
        // Bytes are zeroed before reset, then status is emptied, before quality is set.
        this.activity.getPacksHelper().showStartState();
        this.activity.packsHelper.setStatusText("");
        // Set before the helper calls below, since they and the state check read currentQuality.
        this.activity.currentQuality = BinaryQuality.Large;
        this.activity.getPacksHelper().selectQualityOnUiThread(this.activity.currentQuality);
        this.activity.packsHelper.setQualityState(this.activity.currentQuality, BinaryQualityState.LOADING);
        NMDownload_MultiplePacksActivity._logger.debug("Changed to: " + this.activity.currentQuality);
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.activity.currentQuality);
        // Only the quality is passed as a value here; the other arguments are fixed flags whose
        // meaning lies in checkDownloadStateAsync.
        this.activity.checkDownloadStateAsync(false, this.activity.getCurrentQuality(), false, null, false, true);
        NMDownload_MultiplePacksActivity.isFinishBlocked = false;
    }
}
