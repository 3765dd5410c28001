/*
 * Shows press feedback on the profile picture: a press gives a medium-coloured border of width 3,
 * and any other touch action restores the light border of width 5 set by NMUserActivity. onTouch
 * returns false so the touch is not consumed and the click listener still fires.
 */
package org.zenlarix.nm_login.activities;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.ColorResources;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;

class UserImageTouchListener implements View.OnTouchListener
{
	final NMUserActivity activity;
	final CircleUrlImageView imageView;

	UserImageTouchListener(final NMUserActivity activity, final CircleUrlImageView imageView)
	{
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		NMUserActivity._logger.trace("Touched: " + event.getAction());

		if(event.getAction() == MotionEvent.ACTION_DOWN )
		{
			imageView.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_medium));
			imageView.setBorderWidth(3);
		}
		else
		{
			imageView.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_light));
			imageView.setBorderWidth(5);
		}
		return false;
	}
}
