/*
 * Reacts to the Large quality box. Every change first resets the per-quality "don't unpack" flags,
 * lastStatusText and progress, and only a check switches the activity to Large, stores that choice
 * and restarts downloading for it. The static isChangingQuality flag is true for the whole handler
 * and cleared on both paths.
 */
package org.zenlarix.download.activities;

import android.widget.CompoundButton;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class LargeQualityCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NMDownload_MultiplePacksActivity_Old activity;

    LargeQualityCheckListener(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        NMDownload_MultiplePacksActivity_Old.isChangingQuality = true;
        activity.lastStatusText = null;
        activity.dontUnpackSmall = false;
        activity.dontUnpackMedium = false;
        activity.dontUnpackLarge = false;
        // Progress is zeroed even when the box is being unchecked.
        activity.getPacksScreen().setProgress(0l);
        // Unchecking stops after the reset above; the quality and the stored choice stay as they
        // were.
        if (checked) {
            activity.packsScreen.setMessage("");
            activity.packsScreen.setBusy(false);
            activity.quality = BinaryQuality.Large;
            NMDownload_MultiplePacksActivity_Old._logger.debug("Changed to: "+ BinaryQuality.Large);
            // The choice is persisted before startDownloadFor, so the refresh sees the stored
            // quality.
            SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(activity.quality);
            activity.startDownloadFor(activity.quality, "Change to Large");
            NMDownload_MultiplePacksActivity_Old.isChangingQuality = false;

        } else {
            NMDownload_MultiplePacksActivity_Old.isChangingQuality = false;
        }


    }

}
