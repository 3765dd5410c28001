/*
 * Sets the text color of the radio for one quality: black when enabled is true and green when it
 * is false. DownloadScreen.setQualityTextColor posts it to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.ColorResources;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class SetQualityColorTask implements Runnable {
    final DownloadScreen screen;
    final boolean enabled;
    final BinaryQuality quality;

    SetQualityColorTask(DownloadScreen screen, boolean enabled,
                               BinaryQuality quality) {
        this.screen = screen;
        this.enabled = enabled;
        this.quality = quality;
    }

    public void run() {
        // determine color
        int color = screen._activity.getResources().getColor(ColorResources.black);
        if (!enabled) {
            color = screen._activity.getResources().getColor(ColorResources.green);
        }

        // set it
        switch (quality) {
            case Small:
                screen.smallRadio.setTextColor(color);
                break;
            case Medium:
                screen.mediumRadio.setTextColor(color);
                break;
            case Large:
                screen.largeRadio.setTextColor(color);
                break;
        }
    }
}
