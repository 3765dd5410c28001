/*
 * Gives the retry, start and cancel buttons a background from the helper, with one call per
 * button, and colours the cancel text from the download config. It then has the helper select the
 * given quality.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

class QualityButtonsRunnable implements Runnable {
    final DownloadViewHelper helper;
    final BinaryQuality quality;

    QualityButtonsRunnable(DownloadViewHelper helper, BinaryQuality quality) {
        this.helper = helper;
        this.quality = quality;
    }

    public void run() {
        try {
            ButtonHelper.setBackground(helper.retryButton, helper.createButtonBackground());
            ButtonHelper.setBackground(helper.startButton, helper.createButtonBackground());
            ButtonHelper.setBackground(helper.cancelButton, helper.createButtonBackground());
            helper.cancelButton.setTextColor(helper._activity.getResources().getColor(DownloadModule.getInstance().getConfig().getTextColor()));

            // Selection runs last, so an exception while styling, such as a null button, skips it.
            helper.selectQuality(quality);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
