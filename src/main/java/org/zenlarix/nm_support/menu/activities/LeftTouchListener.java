/*
 * Paints the touched view with the configured highlight color on press-down and makes it
 * transparent on any other action, so an ACTION_MOVE clears it. Returning false lets the same
 * view's click listener still fire.
 */
package org.zenlarix.nm_support.menu.activities;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class LeftTouchListener implements View.OnTouchListener {
	final Base_LeftNavigation_Activity activity;

	LeftTouchListener(Base_LeftNavigation_Activity parentActivity) {
		this.activity = parentActivity;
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
