package org.zenlarix.nm_support.custom_views;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handles dragging; taps and pinches come from the detectors that this handler feeds first.
 */
class TouchHandler implements View.OnTouchListener
{
    final ZoomableImageView view;
    private PointF lastTouch;

    TouchHandler(ZoomableImageView view)
    {
        this.view = view;
        lastTouch = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // let the gesture and scale detectors look first.
        view.gestureDetector.onTouchEvent(event);
        // The detectors run before the state check, so a pinch starting on this event has already
        // set ZOOM and the drag branch is skipped.
        view.scaleDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());

        // if in none, drag or fling mode, do drag moves.
        if (view.state == ZoomableImageView.State.NONE || view.state == ZoomableImageView.State.DRAG || view.state == ZoomableImageView.State.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // touch down -- remember location, cancel animation, and switch to drag mode.
                    lastTouch.set(current);
                    // A touch down stops any running fling, so the image stays under the finger.
                    if (view.flingAnimator != null)
                        view.flingAnimator.cancelFling();
                    view.setState(ZoomableImageView.State.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // in drag mode -- adjust the position of the image.
                    if (view.state == ZoomableImageView.State.DRAG) {
                        float deltaX = current.x - lastTouch.x;
                        float deltaY = current.y - lastTouch.y;
                        // The computed delta, not the raw finger movement, is what gets applied to
                        // the matrix.
                        float fixTransX = view.computeTranslationDelta(deltaX, view.viewWidth, view.getImageWidth());
                        float fixTransY = view.computeTranslationDelta(deltaY, view.viewHeight, view.getImageHeight());
                        view.matrix.postTranslate(fixTransX, fixTransY);
                        view.fixTranslation();
                        // Updated after every move, so the next delta is measured from this event
                        // and not from the touch down.
                        lastTouch.set(current.x, current.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // finished with the interaction -- reset to no interaction state.
                    view.setState(ZoomableImageView.State.NONE);
                    break;
            }
        }

        // set the image to the matrix.
        view.setImageMatrix(view.matrix);

        // run touch listeners.
        if (view.touchListener != null)
            view.touchListener.onTouch(v, event);
        // run the transform change listeners.
        if (view.transformListener != null)
            view.transformListener.onTransformChanged();

        // touch was consumed.
        return true;
    }
}
