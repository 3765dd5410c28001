/*
 * Handles pinch gestures for a ZoomableImageView. It sets the view's state to ZOOM at the start,
 * so TouchHandler's drag logic is skipped during the pinch. It applies each incremental scale
 * factor around the pinch focus and tells the transform listener. At the end it returns the state
 * to NONE and animates back into the [minScale, maxScale] range if the pinch went past either
 * limit.
 */
package org.zenlarix.nm_support.custom_views;

import android.view.ScaleGestureDetector;

class ScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    final ZoomableImageView view;

    ScaleHandler(ZoomableImageView view)
    {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        view.setState(ZoomableImageView.State.ZOOM);
        // Returning true tells ScaleGestureDetector to go on delivering onScale events for this
        // gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        // getScaleFactor is relative to the previous scale event, so each call applies only the
        // change since the last one.
        ZoomableImageView.zoom(view, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        // run transform listeners.
        if (view.transformListener != null) {
            view.transformListener.onTransformChanged();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {
        super.onScaleEnd(detector);
        view.setState(ZoomableImageView.State.NONE);
        float targetZoom = view.currentScale;
        boolean animateToZoom = false;
        // With maxScale 3, a pinch that ends at 3.4 animates back to 3. A scale already inside the
        // range starts no animation.
        if (view.currentScale > view.maxScale) {
            targetZoom = view.maxScale;
            animateToZoom = true;
        }
        else if (view.currentScale < view.minScale) {
            targetZoom = view.minScale;
            animateToZoom = true;
        }

        if (animateToZoom) {
            ZoomAnimator zoomAnimator =
                    new ZoomAnimator(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
            view.postOnAnimation(zoomAnimator);
        }
    }

}
