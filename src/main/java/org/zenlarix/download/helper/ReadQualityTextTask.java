/*
 * Copies the visible label of the quality's radio into result[0], the array that
 * DownloadScreen.getQualityText passes in and then returns from.
 */
package org.zenlarix.download.helper;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class ReadQualityTextTask implements Runnable {
    final DownloadScreen screen;
    final BinaryQuality quality;
    final String[] result;

    ReadQualityTextTask(DownloadScreen screen, BinaryQuality quality, String[] result) {
        this.screen = screen;
        this.quality = quality;
        this.result = result;
    }

    public void run() {
        // For a value with no case here, result[0] keeps what the caller stored, which
        // getQualityText sets to quality.toString().
        switch (quality) {
            case Small:
                result[0] = screen.smallRadio.getText().toString();
                break;
            case Medium:
                result[0] = screen.mediumRadio.getText()
                        .toString();
                break;
            case Large:
                result[0] = screen.largeRadio.getText().toString();
                break;
        }
    }
}
