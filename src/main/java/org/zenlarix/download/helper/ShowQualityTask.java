/*
 * Prepares the download screen on the UI thread for a chosen quality. It appends the configured
 * size info to each radio label and gives the four buttons pressed-state backgrounds and the
 * configured text color. It then shows start in place of extract, enables the buttons, radios and
 * SD-card choices, and checks the radio that matches quality. It reads views stored by
 * BindViewsTask, so bindViews must come first.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

class ShowQualityTask implements Runnable {
    final DownloadScreen screen;
    final BinaryQuality quality;

    ShowQualityTask(DownloadScreen screen, BinaryQuality quality) {
        this.screen = screen;
        this.quality = quality;
    }

    public void run() {
        // add additional information to radio buttons
        String replacementTextSmall = screen._activity
                .getResources()
                .getString(
                        StringResourceIds.nmdownload_small_additionalinfo
                )
                .replace(
                        "FREE_PRO_SPECIFIC_",
                        "" + DownloadModule.getInstance().getConfig().getSmallQualityInfo()
                );
        // Each of the three radios gets the same steps. The FREE_PRO_SPECIFIC_ token in its
        // resource string is replaced by the config value, which the "" + turns into a string, and
        // the result is appended after a space to the current label. Running this task twice
        // therefore appends the info twice.
        screen.smallRadio.setText(screen.smallRadio.getText() + " "
                + replacementTextSmall);

        String replacementTextMedium = screen._activity
                .getResources()
                .getString(
                        StringResourceIds.nmdownload_medium_additionalinfo
                )
                .replace(
                        "FREE_PRO_SPECIFIC_",
                        "" + DownloadModule.getInstance().getConfig().getMediumQualityInfo()
                );
        screen.mediumRadio.setText(screen.mediumRadio.getText() + " "
                + replacementTextMedium);

        String replacementTextLarge = screen._activity
                .getResources()
                .getString(
                        StringResourceIds.nmdownload_large_additionalinfo
                )
                .replace(
                        "FREE_PRO_SPECIFIC_",
                        "" + DownloadModule.getInstance().getConfig().getLargeQualityInfo()
                );
        screen.largeRadio.setText(screen.largeRadio.getText() + " "
                + replacementTextLarge);

        // createButtonBackground is called once per button, so each button gets its own drawable:
        // the pressed color when pressed or focused, the normal color otherwise.
        ButtonHelper.setBackground(screen.startAppButton,
                screen.createButtonBackground());
        ButtonHelper.setBackground(screen.deleteHintButton,
                screen.createButtonBackground());
        ButtonHelper.setBackground(screen.startButton,
                screen.createButtonBackground());
        ButtonHelper.setBackground(screen.extractButton,
                screen.createButtonBackground());

        screen.extractButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );
        screen.deleteHintButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );

        // Gives the same layout as showExtractButton(false): extract is removed and start is
        // shown.
        screen.extractButton.setVisibility(View.GONE);
        screen.startButton.setVisibility(View.VISIBLE);
        screen.startButton.setEnabled(true);
        screen.startButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );
        // Extract is enabled and colored even while hidden, so it is ready when ExtractToggleTask
        // shows it.
        screen.extractButton.setEnabled(true);
        screen.extractButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );

        screen.deleteHintButton.setEnabled(true);
        screen.deleteHintButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );

        screen.sdCardGroup.setEnabled(true);
        screen.smallRadio.setEnabled(true);
        screen.mediumRadio.setEnabled(true);
        screen.largeRadio.setEnabled(true);
        // Each SD-card child is enabled on its own, because enabling the group does not reach it.
        for (int i = 0; i < screen.sdCardGroup.getChildCount(); i++) {
            screen.sdCardGroup.getChildAt(i).setEnabled(true);
        }

        // If checking a radio changes its state, any listener already attached through
        // setQualityListener is notified. So the order of setQualityListener and
        // showQualityOptions decides whether that listener sees this first choice. A value with no
        // case checks nothing.
        switch (quality) {
            case Small:
                screen.smallRadio.setChecked(true);
                break;

            case Medium:
                screen.mediumRadio.setChecked(true);
                break;

            case Large:
                screen.largeRadio.setChecked(true);
                break;
        }
    }
}
