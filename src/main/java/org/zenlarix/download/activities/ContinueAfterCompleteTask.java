/*
 * Runnable, posted to the UI thread once the chosen quality is fully present, that saves that
 * quality into the settings store and then asks the activity to refresh.
 */
package org.zenlarix.download.activities;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class ContinueAfterCompleteTask implements Runnable {
    final QualityStatusChecker checkTask;
    final BinaryQuality quality;

    ContinueAfterCompleteTask(QualityStatusChecker checkTask, BinaryQuality quality) {
        this.checkTask = checkTask;
        this.quality = quality;
    }

    @Override
    public void run() {
        try {
            SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.quality);
            this.checkTask.activity.refreshOnUiThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
