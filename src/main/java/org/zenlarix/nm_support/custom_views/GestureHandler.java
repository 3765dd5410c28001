/*
 * Turns taps, long presses, flings and double taps into actions on the ZoomableImageView it holds,
 * reading and writing that view's fields directly. Single taps and double-tap events go to the
 * view's external gestureListener when one is set. Without a listener, a single tap falls back to
 * performClick. A fling replaces any running fling animator, and a double tap toggles zoom only
 * while no other interaction is under way.
 */
package org.zenlarix.nm_support.custom_views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureHandler extends GestureDetector.SimpleOnGestureListener
{
    final ZoomableImageView view;

    GestureHandler(ZoomableImageView view)
    {
        this.view = view;
    }

    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        if (view.gestureListener != null)
            return view.gestureListener.onSingleTapConfirmed(e);
        else
            return view.performClick();
    }

    public void onLongPress(MotionEvent e)
    {
        view.performLongClick();
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // The old fling is stopped before the field is overwritten, so two fling animators never
        // move the image at once.
        if (view.flingAnimator != null)
            view.flingAnimator.cancelFling();
        view.flingAnimator = new FlingAnimator(view, (int) velocityX, (int) velocityY);
        view.postOnAnimation(view.flingAnimator);
        // SimpleOnGestureListener's default onFling returns false, so the fling is reported as not
        // consumed even though an animation was started.
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean onDoubleTap(MotionEvent e)
    {
        boolean consumed = false;
        if (view.gestureListener != null)
            consumed = view.gestureListener.onDoubleTap(e);
        // Only toggle zoom in NONE, so a double tap during a pinch or drag starts no animation.
        // The external listener above is still called either way.
        if (view.state == ZoomableImageView.State.NONE)
        {
            // Exact equality: only a scale of exactly minScale zooms in. With minScale 1, maxScale
            // 3 and currentScale 1.5, the target is 1.
            float targetZoom = (view.currentScale == view.minScale)
                    ? view.maxScale
                    : view.minScale;
            // The zoom animation is centred on the tapped point.
            ZoomAnimator zoomAnimator = new ZoomAnimator(view, targetZoom, e.getX(), e.getY(), false);
            view.postOnAnimation(zoomAnimator);
            consumed = true;
        }
        return consumed;
    }

    public boolean onDoubleTapEvent(MotionEvent e)
    {
        if (view.gestureListener != null)
            return view.gestureListener.onDoubleTapEvent(e);
        return false;
    }
}
