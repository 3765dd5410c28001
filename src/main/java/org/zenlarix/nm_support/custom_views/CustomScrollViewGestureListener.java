/*
 * Treats a scroll gesture as handled only when the movement is more vertical than horizontal.
 */
package org.zenlarix.nm_support.custom_views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CustomScrollViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CustomScrollView scrollView;

	CustomScrollViewGestureListener(CustomScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Distances (3, 10) return true; (10, 3) and the tie (5, 5) return false.
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
