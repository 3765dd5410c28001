/*
 * Gives press feedback on a circular avatar image. On press-down the border switches to the medium
 * app color at width 3. On every other action it goes back to the light color at width 5.
 */
package org.zenlarix.nm_support.menu.activities;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;

class AvatarTouchListener implements View.OnTouchListener {
	final Base_LeftAndRightNavigation_Activity activity;
	final CircleUrlImageView avatarView;
	
	AvatarTouchListener(Base_LeftAndRightNavigation_Activity context, CircleUrlImageView avatar) {
		this.activity = context;
		this.avatarView = avatar;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Base_LeftAndRightNavigation_Activity._logger.trace("Touched: " + event.getAction());
		
		// Every action other than ACTION_DOWN restores the resting look. This includes
		// ACTION_MOVE, so dragging a finger clears the pressed border at once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			avatarView.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_medium));
			avatarView.setBorderWidth(3);
		} else {
			avatarView.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_light));
			avatarView.setBorderWidth(5);
		}
		
		// Returning false leaves the event unconsumed, so a click listener on the same view still
		// receives it.
		return false;
	}
}
