/*
 * Full-window overlay placed on an activity's decor view; it paints a background color with one
 * highlighted circle beneath its child views and consumes every touch. OverlayClickListener starts
 * the dismissal, fading the view out on newer platforms before dismissOverlay runs. dismissOverlay
 * records that the overlay was shown, notifies the listener once and detaches the view.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * A view that shows instructions to a first-time user on how to use the Cast button.
 */
public final class FeatureHighlightView extends RelativeLayout implements IntroductoryOverlay {
    private IntroductoryOverlay.OnOverlayDismissedListener dismissListener;
    private HighlightCircle highlightCircle;
    private int backgroundColor;
    private Activity activity;

    final void dismissOverlay() {
        IntroductoryOverlay.OverlayState.markShown(activity);
        if (this.dismissListener != null) {
            this.dismissListener.onOverlayDismissed();
            // Clearing the listener means a second dismissOverlay call does not notify again.
            this.dismissListener = null;
        }
        this.remove();
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        // A new bitmap the size of the view is made and recycled on every draw pass; the circle is
        // drawn only when highlightCircle is set, and children are drawn afterwards so they appear
        // above it.
        Bitmap highlightCanvas = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(highlightCanvas);
        bitmapCanvas.drawColor(this.backgroundColor);
        if (highlightCircle != null) {
            bitmapCanvas.drawCircle(highlightCircle.x, highlightCircle.y, highlightCircle.radius, highlightCircle.paint);
        }
        canvas.drawBitmap(highlightCanvas, 0.0F, 0.0F, null);
        highlightCanvas.recycle();
        super.dispatchDraw(canvas);
    }

    @Override
    protected final void onDetachedFromWindow() {
        if (activity != null) {
            activity = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public final void remove() {
        if (activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(this);
            this.activity = null;
        }
        this.dismissListener = null;
    }

    protected FeatureHighlightView() {
        super(null);
    }
}
