/*
 * Closes the activity's right menu on every touch of the view it is attached to. It returns false,
 * so the touch still goes on to scrolling and row clicks.
 */
package org.zenlarix.nm_filter.objects.mylists;

import android.view.MotionEvent;
import android.view.View;

import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;

class NavigationTouchListener implements View.OnTouchListener
{
	final MyListsFilter filter;
	final Base_LeftAndRightNavigation_Activity activity;

	NavigationTouchListener(MyListsFilter filter, Base_LeftAndRightNavigation_Activity activity)
	{
		this.filter =filter;
		this.activity =activity;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		activity.CloseRightMenu();

		return false;
	}


}
