/*
 * Builds and shows the first-run help overlay for the guide activity, choosing the hints from list
 * mode and list type. In the general case it finds the right-most visible action view among the
 * hinted items. It compares that view's right edge with the display width to decide whether an
 * overflow button follows, and if so adds a hint placed at that spot. The prev and next elements
 * serve only this measurement and are removed before display. After any branch, the activity's
 * initial help is marked as seen in the settings store.
 */
package org.zenlarix.base.activities;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.HelpElement;
import org.zenlarix.nm_support.helper_classes.HelpElement.HelpType;
import org.zenlarix.nm_support.helper_classes.HelpOverlay;
import org.zenlarix.nm_support.menu.helper.ListMode;

class GuideShowHelp implements Runnable {
    final NMBase_GuideActivity activity;

    GuideShowHelp(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Every hint is built up front, though each branch adds only some of them to the list.
        HelpElement filter = new HelpElement(HelpType.SWIPE_FROM_RIGHT, android.R.id.home, this.activity.getResources().getString(StringResourceIds.nm_swipefromright_filter), "", 3);
        HelpElement search = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_search, this.activity.getResources().getString(StringResourceIds.nmia_specieslist_search), "", 2);
        HelpElement split = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_split, this.activity.getResources().getString(StringResourceIds.nm_actionbar_split), "", 2);
        HelpElement sort = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_rezept_sort, this.activity.getResources().getString(StringResourceIds.nmdetail_sort_title) + " " + this.activity.getResources().getString(StringResourceIds.nmmenu_recipes), "", 2);
        HelpElement viewMode = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_listviewmode, this.activity.getResources().getString(StringResourceIds.nm_actionbar_ansicht), "", 2);
        HelpElement like = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_like, this.activity.getResources().getString(StringResourceIds.nm_actionbar_favorit), "", 2);
        HelpElement fullscreen = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_fullscreen, this.activity.getResources().getString(StringResourceIds.nmdetail_fullscreen), "", 2);
        // Prev and next carry fixed labels and take part only in finding the right-most view.
        HelpElement prev = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_left, "Previous", "", 2);
        HelpElement next = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.menu_guide_right, "Next", "", 2);
        ArrayList<HelpElement> elements = new ArrayList();
        // Identify mode gets only the swipe-to-filter hint; recipes (listType 1) get search, sort and view
        // mode; any other list gets the full action bar set.
        if (this.activity.listMode == ListMode.IDENTIFY) {
            elements.add(filter);
            HelpOverlay.showHelp(elements, this.activity, false, true);
        } else if (this.activity.listType == 1) {
            this.activity.logger.debug("ShowHelp from Rezepte!!!");
            elements.add(search);
            elements.add(sort);
            elements.add(viewMode);
            HelpOverlay.showHelp(elements, this.activity, false, false);
        } else {
            elements.add(search);
            elements.add(split);
            elements.add(sort);
            elements.add(viewMode);
            elements.add(like);
            elements.add(fullscreen);
            elements.add(prev);
            elements.add(next);
            View rightMostView = null;
            Iterator iterator = elements.iterator();

            // Among the hinted action views that exist and are visible, keep the one furthest
            // right on screen, by x position.
            while(iterator.hasNext()) {
                HelpElement e = (HelpElement)iterator.next();
                // Items whose views are absent from the current layout give null and are skipped,
                // as are views that are not visible.
                View v = this.activity.findViewById(e.getViewId());
                if (v != null && v.getVisibility() == View.VISIBLE) {
                    int[] pos = new int[2];
                    v.getLocationOnScreen(pos);
                    this.activity.logger.debug("GotView at: " + pos[0] + " - " + pos[1] + " - " + e);
                    // posRmv stays zero while there is no candidate yet. The null check in the
                    // next test, not those zeros, decides the first pick.
                    int[] posRmv = new int[2];
                    if (rightMostView != null) {
                        rightMostView.getLocationOnScreen(posRmv);
                    }

                    // Because the test is strictly greater, a tie keeps the element met earlier.
                    if (rightMostView == null || pos[0] > posRmv[0]) {
                        rightMostView = v;
                    }
                }
            }

            // Only the DisplayMetrics width below feeds the decision. The point size and getWidth
            // values are only logged.
            Point size = new Point();
            this.activity.getWindow().getWindowManager().getDefaultDisplay().getSize(size);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            this.activity.logger.debug("GotWIdth: " + this.activity.getWindowManager().getDefaultDisplay().getWidth() + " - " + size.x + " - " + width);
            // If the right-most visible action ends well before the screen edge, an overflow button follows it
            boolean hasOverflowBtn = false;
            // With no visible hinted view, hasOverflowBtn stays false and no overflow hint is
            // added.
            if (rightMostView != null) {
                int[] pos = new int[2];
                rightMostView.getLocationOnScreen(pos);
                this.activity.logger.debug("MostRightView is at: " + pos[0] + " - " + pos[1]);
                // xPos is the right edge. Example: a 96 px view at x=900 on a 1080 px screen ends
                // at 996, below 1080-48=1032, so an overflow button is assumed. At x=960 it ends
                // at 1056 and counts as the last element.
                int xPos = pos[0] + rightMostView.getMeasuredWidth();
                if (xPos < width - rightMostView.getMeasuredWidth() / 2) {
                    this.activity.logger.debug("MostRightView IS NOT LAST ELEMENT at: " + xPos);
                    hasOverflowBtn = true;
                } else {
                    this.activity.logger.debug("MostRightView IS LAST ELEMENT at: " + xPos);
                    hasOverflowBtn = false;
                }
            }

            elements.remove(prev);
            elements.remove(next);
            // rightMostView is non-null here, since hasOverflowBtn only becomes true inside the
            // null check.
            if (hasOverflowBtn) {
                int[] posRmv = new int[2];
                rightMostView.getLocationOnScreen(posRmv);
                HelpElement more = new HelpElement(HelpType.ARROWTOP_ALIGNRIGHT, ViewIds.overflow_menu, this.activity.getResources().getString(StringResourceIds.nm_overflow_moreoptions), "", 2);
                // The overflow hint is positioned explicitly at the right edge and top of the
                // right-most view, rather than relying only on its view id.
                more.setPosition(posRmv[0] + rightMostView.getMeasuredWidth(), posRmv[1]);
                elements.add(more);
            }

            HelpOverlay.showHelp(elements, this.activity);
        }

        // Runs after all three branches, so the help is marked seen whichever list was shown.
        SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(NMBase_GuideActivity.class);
    }
}
