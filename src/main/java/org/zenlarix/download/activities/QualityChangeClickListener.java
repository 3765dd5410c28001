/*
 * Handles a click that switches the screen to Medium quality. It raises the static finish-blocked
 * flag for the duration and clears the current job and all three per-quality declined-extraction
 * flags. It then resets the progress display, marks Medium as loading, saves it as the chosen
 * quality and starts checkDownloadStateAsync for it.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.download.helper.BinaryQualityState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

/**
 * Click listener switching the active quality to Medium, resetting the declined-extraction flags,
 * storing the quality in SettingsHolder and triggering checkDownloadStateAsync.
 *
 */
class QualityChangeClickListener implements View.OnClickListener {

    final NMDownload_MultiplePacksActivity activity;

    QualityChangeClickListener(NMDownload_MultiplePacksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Held true from here until the async check has been started at the end of this method.
        NMDownload_MultiplePacksActivity.isFinishBlocked = true;
        this.activity.currentJobPath = null;
        // All three declined flags are reset, so extraction prompts can appear again for every
        // quality.
        this.activity.isDownloadFailed = false;
        this.activity.isDownloadPaused = false;
        this.activity.isDownloading_or_isExtracting = false;
        this.activity.getPacksHelper().showStartState();
        this.activity.getPacksHelper().setProgress(0L);
        this.activity.packsHelper.setStatusText("");
        // The target is always Medium, whatever was selected before.
        this.activity.currentQuality = BinaryQuality.Medium;
        this.activity.getPacksHelper().selectQualityOnUiThread(this.activity.currentQuality);
        this.activity.packsHelper.setQualityState(this.activity.currentQuality,
                BinaryQualityState.LOADING);
        NMDownload_MultiplePacksActivity._logger.trace("Changed to: " + String.valueOf(this.activity.currentQuality));
        // Saved before the state check starts, so the check runs with Medium already stored as the
        // chosen quality.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.activity.currentQuality);
        // The quality comes from getCurrentQuality, which follows the Medium assignment above; the
        // other arguments are passed through as literals.
        this.activity.checkDownloadStateAsync(false, this.activity.getCurrentQuality(), false,null,
                false,true);
        NMDownload_MultiplePacksActivity.isFinishBlocked = false;

    }

}
