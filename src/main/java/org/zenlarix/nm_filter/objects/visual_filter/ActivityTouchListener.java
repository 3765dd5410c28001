/*
 * Touch listener that VisualFilterController attaches to the filter scroll view. It closes the
 * activity's right menu on every touch event and returns false, so the event is never consumed and
 * the view still scrolls normally.
 */
package org.zenlarix.nm_filter.objects.visual_filter;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;

class ActivityTouchListener implements View.OnTouchListener {

    final VisualFilterController controller;
    final Base_LeftAndRightNavigation_Activity activity;

    ActivityTouchListener(VisualFilterController controller, Base_LeftAndRightNavigation_Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.CloseRightMenu();
        return false;
    }
}
