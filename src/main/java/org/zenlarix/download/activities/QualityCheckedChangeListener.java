/*
 * Reacts to the quality check box on the older packs screen. Any change clears the last status
 * text, the three dont-unpack flags and the progress. Checking the box switches to Small, saves it
 * in settings and starts its download; unchecking does nothing more. isChangingQuality is held
 * true while the handler runs.
 */
package org.zenlarix.download.activities;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class QualityCheckedChangeListener implements OnCheckedChangeListener {
    final NMDownload_MultiplePacksActivity_Old activity;

    QualityCheckedChangeListener(NMDownload_MultiplePacksActivity_Old activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        NMDownload_MultiplePacksActivity_Old.isChangingQuality = true;
        this.activity.lastStatusText = null;
        this.activity.dontUnpackSmall = false;
        this.activity.dontUnpackMedium = false;
        this.activity.dontUnpackLarge = false;
        this.activity.getPacksScreen().setProgress(0L);
        // Only the checked state acts, so the box selects Small and unchecking leaves the current
        // quality unchanged apart from the resets above.
        if (checked) {
            this.activity.packsScreen.setMessage("");
            this.activity.packsScreen.setBusy(false);
            this.activity.quality = BinaryQuality.Small;
            NMDownload_MultiplePacksActivity_Old._logger.debug("Changed to: " + BinaryQuality.Small);
            SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.activity.quality);
            this.activity.startDownloadFor(this.activity.quality, "Change to Small");
            // Cleared only after startDownloadFor returns; if that call throws, the flag stays
            // set.
            NMDownload_MultiplePacksActivity_Old.isChangingQuality = false;
        } else {
            NMDownload_MultiplePacksActivity_Old.isChangingQuality = false;
        }
    }
}
