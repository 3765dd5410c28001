/*
 * Runs on the activity's UI thread to connect a DownloadViewHelper to its layout: it looks up each
 * view the helper needs, builds the three BinaryQualityView rows and inflates them into one
 * container, and creates the splash image switcher. Each lookup and each object is made only while
 * its helper field is still null, so running it again keeps the references it already has. Any
 * exception is caught and printed, which ends the remaining setup at the step that failed.
 */
package org.zenlarix.download.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;

class InitViewsRunnable implements Runnable {
    final DownloadViewHelper helper;

    InitViewsRunnable(DownloadViewHelper helper) {
        this.helper = helper;
    }

    public void run() {
        try {

            // The header, spinner, texts, scroll view, icon and switcher layout are looked up
            // before the resource checks below, so they are filled even when those checks return
            // early.
            if (helper.mediumRow == null) {
                helper.mediumRow = (LinearLayout) helper._activity.findViewById(ViewIds.nmdownload_choosing_layout);
            }
            if (helper.largeRow == null) {
                helper.largeRow = (LinearLayout) helper._activity.findViewById(ViewIds.nmdownload_progress_layout);
            }
            if (helper.spinnerBar == null) {
                helper.spinnerBar = (ProgressBar) helper._activity.findViewById(ViewIds.nmdownload_waiting_progress);
            }

            if (helper.infoText == null) {
                helper.infoText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_waiting_txt);
            }
            if (helper.hintText == null) {
                helper.hintText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_help_hint);
            }
            if (helper.scrollView == null) {
                helper.scrollView = (ScrollView) helper._activity.findViewById(ViewIds.nmdownload_scroll);
            }
            if (helper.iconImage == null) {
                helper.iconImage = (ImageView) helper._activity.findViewById(ViewIds.nmdownload_header_img);
            }
            if (helper.dialogLayout == null) {
                helper.dialogLayout = (RelativeLayout) helper._activity.findViewById(ViewIds.nmdownload_switcher_layout);
            }


            // If the resources or the first splash drawable cannot be had, setup stops here, and
            // the status texts, progress bar, buttons, quality rows and splash switcher stay
            // unset.
            if (helper._activity == null) {
                DownloadViewHelper._logger.error("ACTIVITY IS NULL!");
                return;
            } else if (helper._activity.getResources() == null) {
                DownloadViewHelper._logger.error("ACTIVITY Resources IS NULL!");
                return;
            } else if (helper._activity.getResources().getDrawable(DrawableIds.splash_photo_1) == null) {
                DownloadViewHelper._logger.error("ACTIVITY DRAWABLE IS NULL!");
                return;
            }

            helper._activity.getResources().getDrawable(DrawableIds.splash_photo_1);

            if (helper.statusText == null) {
                helper.statusText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_status);
            }
            if (helper.titleText == null) {
                helper.titleText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_message);
            }
            if (helper.subtitleText == null) {
                helper.subtitleText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_mbinfo);
            }
            if (helper.detailText == null) {
                helper.detailText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_perc);
            }
            if (helper.progressBar == null) {
                helper.progressBar = (ProgressBar) helper._activity.findViewById(ViewIds.nmdownload_progress);
            }
            // The progress bar uses a 0 to 100 scale. If no view has this id, the field is null
            // and this call throws, which ends setup through the outer catch.
            helper.progressBar.setMax(100);
            if (helper._activity != null) {
                // The hint is read from the layout, and its APPNAME token is replaced with the app
                // name from AppContext. Later runs find no token left to replace.
                TextView hintText = (TextView) helper._activity.findViewById(ViewIds.nmdownload_hint_txt);
                if (hintText != null) {
                    String txt = hintText.getText().toString();
                    txt = txt.replace("APPNAME", AppContext.getInstance()
                            .getAppName());
                    hintText.setText(txt);
                }
            }
            if (helper.retryButton == null) {
                helper.retryButton = (Button) helper._activity.findViewById(ViewIds.nmdownload_startappbtn);
            }
            if (helper.cancelButton == null) {
                helper.cancelButton = (Button) helper._activity.findViewById(ViewIds.nmdownload_alternativedownloadbtn);
            }
            if (helper.startButton == null) {
                helper.startButton = (Button) helper._activity.findViewById(ViewIds.nmdownload_startdownloadbtn);
            }

            if (helper.smallRow == null) {
                helper.smallRow = (LinearLayout) helper._activity.findViewById(ViewIds.nmdownload_qualities_wrapper);
            }

            // build the qualities
            if (helper.smallOption == null) {
                // There is one view object per quality, and each holds the activity so that its
                // later updates can be posted to the UI thread.
                helper.smallOption = new BinaryQualityView(BinaryQuality.Small, helper._activity);
            }
            if (helper.mediumOption == null) {
                helper.mediumOption = new BinaryQualityView(BinaryQuality.Medium, helper._activity);
            }
            if (helper.largeOption == null) {
                helper.largeOption = new BinaryQualityView(BinaryQuality.Large, helper._activity);
            }

            // add them
            if (helper.smallRow != null) {
                // Clearing first keeps a repeated run from stacking duplicate rows. The container
                // then holds five children: small, separator, medium, separator, large. Each
                // inflateView call inflates a fresh layout for its option.
                helper.smallRow.removeAllViews();

                helper.smallRow.addView(helper.smallOption.inflateView(helper._activity));
                // Separators are 1dp views from their own layout, tinted black. The top and bottom
                // borders of each row are set inside inflateView.
                View smallLine1 = View.inflate(helper._activity, LayoutIds.separator_simple_1dp, null);
                smallLine1.setBackgroundColor(helper._activity.getResources().getColor(ColorResources.black));
                helper.smallRow.addView(smallLine1);

                helper.smallRow.addView(helper.mediumOption.inflateView(helper._activity));

                View smallLine2 = View.inflate(helper._activity, LayoutIds.separator_simple_1dp, null);
                smallLine2.setBackgroundColor(helper._activity.getResources().getColor(ColorResources.black));
                helper.smallRow.addView(smallLine2);

                helper.smallRow.addView(helper.largeOption.inflateView(helper._activity));
            }


            // Splash photos 1 to 5 are loaded outside any inner try, so a failure there aborts
            // setup. Photos 6 to 8 are each tried on their own and skipped when loading throws,
            // which leaves a list of five to eight drawables.
            ArrayList list = new ArrayList();
            list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_1));
            list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_2));
            list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_3));
            list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_4));
            list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_5));

            try {
                list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_6));
            } catch (Exception exception) {
            }
            try {
                list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_7));
            } catch (Exception exception) {
            }
            try {
                list.add(helper._activity.getResources().getDrawable(DrawableIds.splash_photo_8));
            } catch (Exception exception) {
            }

            // The switcher is built only once, from the drawable list and the switcher layout
            // found above.
            if (helper.statusPanel == null) {
                helper.statusPanel = new SplashImageSwitcher(helper._activity, list, helper.dialogLayout);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
