/*
 * Attaches a checked-change listener to the one quality radio that matches quality.
 * DownloadScreen.setQualityListener posts it to the UI thread.
 */
package org.zenlarix.download.helper;

import android.widget.CompoundButton;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class QualityListenerTask implements Runnable {
    final DownloadScreen screen;
    final BinaryQuality quality;
    final CompoundButton.OnCheckedChangeListener listener;

    QualityListenerTask(DownloadScreen screen, BinaryQuality quality,
                               CompoundButton.OnCheckedChangeListener listener) {
        this.screen = screen;
        this.quality = quality;
        this.listener = listener;
    }

    public void run() {
        // A radio keeps only one such listener, so a second call for the same quality replaces the
        // first. A value with no case here changes nothing.
        switch (quality) {
            case Small:
                screen.smallRadio.setOnCheckedChangeListener(listener);
                break;
            case Medium:
                screen.mediumRadio.setOnCheckedChangeListener(listener);
                break;
            case Large:
                screen.largeRadio.setOnCheckedChangeListener(listener);
                break;
        }
    }
}
