/*
 * Extends the zoomable view with a way to run code on a confirmed single tap, installed as its
 * double-tap listener.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ZoomableImageView whose single tap runs a runnable (double tap still zooms).
 */
public class DoubleTapImageView extends ZoomableImageView
{
    public DoubleTapImageView(Context context)
    {
        super(context);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setTapRunnable(final Runnable tapRunnable)
    {
        // Each call replaces the listener set before; the runnable must be non-null, as it runs on
        // every confirmed single tap, and returning true reports the tap as handled.
        setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e)
            {
                tapRunnable.run();
                return true;
            }
        });
    }
}
