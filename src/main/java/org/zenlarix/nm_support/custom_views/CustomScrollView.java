package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a touch only for mostly vertical scrolls, so horizontal children
 * (pagers, galleries) keep their sideways swipes.
 */
public class CustomScrollView extends ScrollView
{
	private GestureDetector gestureDetector;

	public CustomScrollView(Context context)
	{
		super(context);
		gestureDetector = new GestureDetector(context, new CustomScrollViewGestureListener(this));
	}

	public CustomScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new CustomScrollViewGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
}
