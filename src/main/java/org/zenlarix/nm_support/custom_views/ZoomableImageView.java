/*
 * Keeps the image transform in one Matrix, with currentZoom as the multiple of the fitted size
 * that fitImageToView computes after measuring and after each drawable change. The gesture helpers
 * built in init call back into scaleImage and the fix methods, which clamp the translation so the
 * image stays in bounds. zoom then pushes the matrix to the view. The coordinate helpers convert
 * between view and bitmap pixels using the matrix translation and the zoomed size.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that can be pinch-zoomed, dragged, flung and double-tap-zoomed. The image is fitted
 * into the view at zoom 1; the matrix holds the current scale and translation.
 */
public class ZoomableImageView extends ImageView
{
    enum State { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }

    /**
     * Called on every step of a fling or an animated zoom.
     */
    public interface OnMoveListener
    {
        void onMove();
    }

    State state;
    Matrix matrix;
    /**
     * Scratch array for Matrix.getValues, reused by every method that reads the translation.
     */
    float[] matrixValues;
    int viewWidth;
    int viewHeight;
    /**
     * Every method here that writes either of these two fields sets both to the same value.
     */
    float currentScale;
    float currentZoom;
    /**
     * Zoom limits as multiples of the fitted size.
     */
    float minScale = 1f;
    float maxScale = 3f;
    /**
     * Size of the image at zoom 1, set by fitImageToView; zero until a drawable has been fitted
     * into a measured view.
     */
    private float fitWidth;
    private float fitHeight;
    Context context;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    FlingAnimator flingAnimator;
    GestureDetector.OnDoubleTapListener gestureListener;
    View.OnTouchListener touchListener;
    TransformListener transformListener;
    OnMoveListener moveListener;

    public ZoomableImageView(Context context)
    {
        super(context);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        matrix = new Matrix();
        matrixValues = new float[9];
        currentScale = currentZoom = 1f;
        scaleDetector = new ScaleGestureDetector(context, new ScaleHandler(this));
        gestureDetector = new GestureDetector(context, new GestureHandler(this));
        setScaleType(ScaleType.MATRIX);
        setState(State.NONE);
        // Goes through super because this class's setOnTouchListener only stores the listener in
        // touchListener.
        super.setOnTouchListener(new TouchHandler(this));
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener)
    {
        touchListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener)
    {
        gestureListener = listener;
    }

    void setState(State state)
    {
        this.state = state;
    }

    /**
     * Back to zoom 1, the image fitted and centred in the view.
     */
    public void resetZoom()
    {
        currentScale = currentZoom = 1f;
        fitImageToView();
    }

    /**
     * Before a new image is loaded: stop any fling and go back to zoom 1.
     */
    public void prepareForLoading()
    {
        if (flingAnimator != null)
            flingAnimator.cancelFling();
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        // matrix is still null if the superclass constructor sets a drawable, because init runs
        // only after super returns.
        if (matrix != null)
            resetZoom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        fitImageToView();
    }

    private void fitImageToView()
    {
        Drawable drawable = getDrawable();
        // With no drawable of known size, or before the view is measured, the matrix is left as it
        // is.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0)
            return;
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // The tighter axis decides the fit: a 400x300 view and an 800x400 image give scale 0.5,
        // fitted size 400x200, and translation (0, 50) to centre it.
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        fitWidth = drawableWidth * scale;
        fitHeight = drawableHeight * scale;
        currentScale = currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
        setImageMatrix(matrix);
    }

    public float getImageWidth()
    {
        return fitWidth * currentZoom;
    }

    public float getImageHeight()
    {
        return fitHeight * currentZoom;
    }

    /**
     * Keeps the image inside the view: a larger image covers the view, a smaller one stays within.
     */
    void fixTranslation()
    {
        matrix.getValues(matrixValues);
        float fixTransX = getFixTranslation(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixTransY = getFixTranslation(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    private float getFixTranslation(float trans, float viewSize, float contentSize)
    {
        float minTrans, maxTrans;
        // Allowed translation range: with view 400 and content 600 it is -200 to 0, so trans 30
        // returns -30. With content 300 it is 0 to 100, so trans 120 returns -20.
        if (contentSize <= viewSize)
        {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        }
        else
        {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    /**
     * Like fixTranslation, and centres an axis on which the image is smaller than the view.
     */
    void fixScaleTranslation()
    {
        fixTranslation();
        // The values are read again because fixTranslation may have moved the matrix; the centring
        // below overrides those clamped values.
        matrix.getValues(matrixValues);
        if (getImageWidth() < viewWidth)
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        if (getImageHeight() < viewHeight)
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        matrix.setValues(matrixValues);
    }

    float computeTranslationDelta(float delta, float viewSize, float contentSize)
    {
        // Content that fits on an axis cannot be dragged along that axis.
        if (contentSize <= viewSize)
            return 0;
        return delta;
    }

    /**
     * Multiplies the zoom by deltaScale around the focus; stretch allows a little past the limits
     * (a pinch then animates back).
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper)
    {
        float lowerScale = stretchImageToSuper ? 0.75f * minScale : minScale;
        float upperScale = stretchImageToSuper ? 1.25f * maxScale : maxScale;
        float origScale = currentZoom;
        // Clamp example: zoom 3 and delta 1.5 with stretch on give 4.5, which is capped at 3.75,
        // so the matrix scales by 1.25 and stays in step with currentZoom.
        currentZoom *= deltaScale;
        if (currentZoom > upperScale)
            currentZoom = upperScale;
        else if (currentZoom < lowerScale)
            currentZoom = lowerScale;
        currentScale = currentZoom;
        // This is the ratio actually applied after clamping. origScale is nonzero because
        // currentZoom is never clamped below lowerScale.
        float factor = currentZoom / origScale;
        matrix.postScale(factor, factor, focusX, focusY);
        fixScaleTranslation();
    }

    static void zoom(ZoomableImageView view, float factor, float focusX, float focusY, boolean stretchImageToSuper)
    {
        view.scaleImage(factor, focusX, focusY, stretchImageToSuper);
        // scaleImage only edits the matrix; this call makes the view draw with it.
        view.setImageMatrix(view.matrix);
    }

    PointF viewToBitmapPoint(float x, float y, boolean clipToBitmap)
    {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        float origW = drawable == null ? 0 : drawable.getIntrinsicWidth();
        float origH = drawable == null ? 0 : drawable.getIntrinsicHeight();
        // Example: translation 0, displayed width 400 and bitmap width 800 map view x 100 to
        // bitmap x 200. An image width of 0 gives 0 instead of a division by zero.
        float finalX = getImageWidth() == 0 ? 0 : ((x - matrixValues[Matrix.MTRANS_X]) * origW) / getImageWidth();
        float finalY = getImageHeight() == 0 ? 0 : ((y - matrixValues[Matrix.MTRANS_Y]) * origH) / getImageHeight();
        if (clipToBitmap)
        {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    PointF bitmapToViewPoint(float bx, float by)
    {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        // A missing or sizeless drawable counts as 1 pixel, so the division is defined.
        float origW = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        float origH = drawable == null || drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        float finalX = matrixValues[Matrix.MTRANS_X] + getImageWidth() * (bx / origW);
        float finalY = matrixValues[Matrix.MTRANS_Y] + getImageHeight() * (by / origH);
        return new PointF(finalX, finalY);
    }

    boolean canScrollHorizontallyCompat(int direction)
    {
        matrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        if (getImageWidth() < viewWidth)
            return false;
        // A direction below zero asks for content to the left; a translation at or above -1 means
        // the left edge is already shown, within one pixel.
        if (x >= -1 && direction < 0)
            return false;
        // Example: view 400, image 600, translation -200: 200 + 400 + 1 >= 600, so the right edge
        // is shown and scrolling right is refused.
        if (Math.abs(x) + viewWidth + 1 >= getImageWidth() && direction > 0)
            return false;
        return true;
    }
}
