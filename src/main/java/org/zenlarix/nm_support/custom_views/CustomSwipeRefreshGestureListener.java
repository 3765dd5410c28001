/*
 * Applies the same vertical-dominance test for a CustomSwipeRefreshLayout: a scroll counts only
 * when its vertical distance exceeds its horizontal distance.
 */
package org.zenlarix.nm_support.custom_views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CustomSwipeRefreshGestureListener extends
        GestureDetector.SimpleOnGestureListener {

    final CustomSwipeRefreshLayout refreshLayout;

    CustomSwipeRefreshGestureListener(CustomSwipeRefreshLayout scrollView) {
        this.refreshLayout = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // A tie returns false, so a perfectly diagonal drag such as (-4, 4) does not count as
        // vertical.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
