/*
 * Touch listener that the drawer sets on the activity's right menu view; every touch event it
 * receives closes the right menu.
 */
package org.zenlarix.nm_filter.helper;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_WithActionBarItems_Activity;

class FilterDrawerTouchListener implements View.OnTouchListener {
    final FilterDrawer drawer;
    final Base_LeftAndRightNavigation_WithActionBarItems_Activity activity;

    FilterDrawerTouchListener(FilterDrawer drawer, Base_LeftAndRightNavigation_WithActionBarItems_Activity activity) {
        this.drawer = drawer;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.CloseRightMenu();

        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
