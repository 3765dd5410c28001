/*
 * Shows the first-run help overlay for the detail screen's menu and records that it has been seen.
 * It builds help entries for the like and fullscreen menu views, and adds Previous and Next
 * entries only so their views take part in the search for the visible menu view furthest to the
 * right. If that view's right edge stops well short of the screen width, an entry for the overflow
 * menu is added, placed just past that view. The Previous and Next entries are always removed
 * before the list goes to HelpOverlay.showHelp, and the help is marked seen only after the overlay
 * call.
 */
package org.zenlarix.detail.activities;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;

class DetailHelpRunnable implements Runnable {
    /**
     * Supplies the views being explained, and also the logger, string resources and window manager
     * used below.
     */
    final NMDetail_DetailActivity activity;

    DetailHelpRunnable(final NMDetail_DetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        final ArrayList<HelpElement> elments = new ArrayList<HelpElement>();

        // findViewById is called twice for the left navigation view. When it is visible, both
        // entries align left and fullscreen comes before like. Otherwise both align right and like
        // comes first.
        if (activity.findViewById(ViewIds.menu_detail_left) != null && activity.findViewById(ViewIds.menu_detail_left).getVisibility() == View.VISIBLE) {
            final HelpElement likeElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNLEFT, ViewIds.menu_detail_like, activity.getResources().getString(StringResourceIds.nm_actionbar_favorit), "", 2);
            final HelpElement sizingElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNLEFT, ViewIds.menu_detail_fullscreen, activity.getResources().getString(StringResourceIds.nmdetail_fullscreen), "", 2);
            elments.add(sizingElement);
            elments.add(likeElement);
        } else {
            final HelpElement likeElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_detail_like, activity.getResources().getString(StringResourceIds.nm_actionbar_favorit), "", 2);
            final HelpElement sizingElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_detail_fullscreen, activity.getResources().getString(StringResourceIds.nmdetail_fullscreen), "", 2);
            elments.add(likeElement);
            elments.add(sizingElement);
        }

        // These labels are literal strings rather than resources, because these entries never
        // reach the overlay.
        final HelpElement previousElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_detail_left, "Previous", "", 2);
        final HelpElement nextElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_detail_right, "Next", "", 2);
        elments.add(previousElement);
        elments.add(nextElement);

        // Find the visible menu view that lies furthest to the right
        View mostRightView = null;
        // Each visible view's screen x is compared with the current winner, and only a strictly
        // greater x replaces it. On equal x the earlier entry in the list wins, and views that are
        // absent or not visible are skipped.
        for (final HelpElement oneElement : elments) {
            final View tmpView = this.activity.findViewById(oneElement.getViewId());
            if (tmpView != null && tmpView.getVisibility() == View.VISIBLE) {
                final int[] locationOnScreenView = new int[2];
                tmpView.getLocationOnScreen(locationOnScreenView);
                this.activity._logger.trace("GotView at: " + locationOnScreenView[0] + " - " + locationOnScreenView[1]);

                final int[] currentViewLocation = new int[2];
                if (mostRightView != null) {
                    mostRightView.getLocationOnScreen(currentViewLocation);
                }

                if (mostRightView == null) {
                    mostRightView = tmpView;
                } else {
                    if (locationOnScreenView[0] > currentViewLocation[0]) {
                        mostRightView = tmpView;
                    }
                }
            }
        }

        final Point size = new Point();
        this.activity.getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        final DisplayMetrics metrics = new DisplayMetrics();
        // The width used for the overflow test comes from DisplayMetrics.widthPixels; the size
        // from getSize is only logged.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;

        this.activity._logger.trace("GotWIdth: " + this.activity.getWindowManager().getDefaultDisplay().getWidth() + " - " + size.x + " - " + width);

        boolean showOverflow = false;

        // If the right-most view ends well before the screen edge, an overflow menu follows it
        if (mostRightView != null) {
            final int[] mostRightViewLocation = {0, 0};
            mostRightView.getLocationOnScreen(mostRightViewLocation);
            this.activity._logger.trace("MostRightView is at: " + mostRightViewLocation[0] + " - " + mostRightViewLocation[1]);

            // The last view must reach to within half its own width of the screen edge. Example:
            // width 1080, view at x 800 and 100 wide gives a right edge of 900, which is less than
            // 1080 - 50 = 1030, so the overflow entry is shown. At x 950 the edge is 1050, so that
            // view counts as last.
            if (mostRightViewLocation[0] + mostRightView.getMeasuredWidth() < width - mostRightView.getMeasuredWidth() / 2) {
                this.activity._logger.trace("MostRightView IS NOT LAST ELEMENT at: " + (mostRightViewLocation[0] + mostRightView.getMeasuredWidth()));
                showOverflow = true;
            } else {
                this.activity._logger.trace("MostRightView IS LAST ELEMENT at: " + (mostRightViewLocation[0] + mostRightView.getMeasuredWidth()));
            }
        }

        // Removal uses the same instances that were added, so the overlay gets like, fullscreen
        // and possibly overflow only.
        elments.remove(previousElement);
        elments.remove(nextElement);
        if (showOverflow) {
            final int[] mostRightViewLocation = {0, 0};
            mostRightView.getLocationOnScreen(mostRightViewLocation);
            final HelpElement overflopwElement = new HelpElement(HelpElement.HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.overflow_menu, activity.getResources().getString(StringResourceIds.nm_overflow_moreoptions), "", 2);
            // The overflow entry gets an explicit position: the x just past the right edge of the
            // right-most view, at that view's y.
            overflopwElement.setPosition(mostRightViewLocation[0] + mostRightView.getMeasuredWidth(), mostRightViewLocation[1]);
            elments.add(overflopwElement);
        }

        HelpOverlay.showHelp(elments, this.activity);
        // Marked seen under NMDetail_DetailActivity's class, so the settings store records it for
        // that screen.
        SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(NMDetail_DetailActivity.class);
    }

}
