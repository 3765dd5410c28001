/*
 * Switches the multi-pack activity to small quality. It clears the download flags and the current
 * job path, resets the progress UI, marks Small as loading, saves the choice in settings and
 * starts a state check.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.download.helper.BinaryQualityState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class SmallQualityClickListener implements View.OnClickListener
{
    final NMDownload_MultiplePacksActivity activity;

    SmallQualityClickListener(NMDownload_MultiplePacksActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The static finish block is raised for the body of this method only and lowered again
        // right after the state check is started.
        NMDownload_MultiplePacksActivity.isFinishBlocked = true;
        activity.currentJobPath = null;
        activity.isDownloadFailed = false;
        activity.isDownloadPaused = false;
        activity.isDownloading_or_isExtracting = false;
        activity.getPacksHelper().showStartState();
        activity.getPacksHelper().setProgress(0L);
        activity.packsHelper.setStatusText("");
        activity.currentQuality = BinaryQuality.Small;
        activity.getPacksHelper().selectQualityOnUiThread(activity.currentQuality);
        activity.packsHelper.setQualityState(activity.currentQuality, BinaryQualityState.LOADING);
        NMDownload_MultiplePacksActivity._logger.debug("Changed to: " + activity.currentQuality);
        // The choice is written to the settings store, so it is persisted rather than held only in
        // currentQuality.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(activity.currentQuality);
        activity.checkDownloadStateAsync(false,activity.getCurrentQuality(),false,null,false, true);
        NMDownload_MultiplePacksActivity.isFinishBlocked = false;
    }


}
