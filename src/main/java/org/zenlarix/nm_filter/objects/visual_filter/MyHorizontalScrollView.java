/*
 * Horizontal scroll view that drives the host activity's side menus while it intercepts touches,
 * but only when its context is a left-and-right navigation activity. Lifting a finger closes the
 * right menu, and any other action opens the left menu. The method still returns the standard
 * interception result, so scrolling works as in a plain HorizontalScrollView.
 */
package org.zenlarix.nm_filter.objects.visual_filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;

public class MyHorizontalScrollView extends HorizontalScrollView {
	
	private static Logger _logger = LogManager.getLogger(MyHorizontalScrollView.class);
	
	public MyHorizontalScrollView(Context context) {
		super(context);
	}
	
	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The raw action is compared without masking, so down, move and cancel events all take the
		// default branch.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				if (this.getContext() instanceof Base_LeftAndRightNavigation_Activity) {
					((Base_LeftAndRightNavigation_Activity) this.getContext()).CloseRightMenu();
				}
				break;


			default:
				if (this.getContext() instanceof Base_LeftAndRightNavigation_Activity) {
					((Base_LeftAndRightNavigation_Activity) this.getContext()).OpenLeftMenu();
				}
				break;
		}

		return super.onInterceptTouchEvent(ev);
	}
}
