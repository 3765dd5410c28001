/*
 * Starts extraction for the clicked quality. It makes that quality current in both the activity
 * and settings, and collects its jobs. It then closes any open target chooser and has the activity
 * fetch storage locations and show them for those jobs.
 */
package org.zenlarix.download.activities;

import java.util.HashMap;

import org.zenlarix.nm_settings.SettingsHolder;

class ExtractQualityRunnable implements Runnable {
    final ExtractQualityClickListener listener;

    ExtractQualityRunnable(ExtractQualityClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.currentQuality = this.listener.quality;
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.listener.quality);
        HashMap jobs = this.listener.activity.getJobsForQuality(this.listener.quality);
        // The chooser is dismissed only when both the builder and the dialog are set; if either is
        // null, nothing is closed.
        if (!(this.listener.activity.targetChooserBuilder == null || this.listener.activity.targetChooserDialog == null)) {
            this.listener.activity.targetChooserDialog.dismiss();
        }
        NMDownload_MultiplePacksActivity._logger.info("Clicked on extract icon!");
        this.listener.activity.fetchSdCardsAndShow(jobs, false);
    }
}
