/*
 * Adds a gesture-detector test to the layout's own intercept decision. Each constructor builds one
 * detector per instance, around a listener bound to this layout.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * SwipeRefreshLayout that takes over a touch only for mostly vertical pulls, so horizontal
 * children keep their sideways swipes.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout
{
    private GestureDetector gestureDetector;

    public CustomSwipeRefreshLayout(Context context)
    {
        super(context);
        gestureDetector = new GestureDetector(context, new CustomSwipeRefreshGestureListener(this));
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new CustomSwipeRefreshGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Intercepts only when both checks agree; because && short-circuits, the detector sees an
        // event only after the superclass has chosen to intercept it.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
