/*
 * Highlights the touched view's background with the configured highlight color on press-down and
 * makes it transparent on every other action. An ACTION_MOVE therefore clears the highlight. It
 * returns false, so click handling still receives the event.
 */
package org.zenlarix.nm_support.menu.activities;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class LeftAndRightTouchListener implements View.OnTouchListener {
	final Base_LeftAndRightNavigation_Activity activity;

	LeftAndRightTouchListener(Base_LeftAndRightNavigation_Activity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(activity.getResources().getColor(SupportModule.getInstance().getConfig().getTouchHighlightColor()));
		} else {
			v.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
		}
		return false;
	}
}
