/*
 * Animates a ZoomableImageView from its current zoom to a target zoom over 500 ms while sliding
 * the focus point toward the view centre. The constructor sets the state to ANIMATE_ZOOM, converts
 * the focus to bitmap coordinates and records where the focus sits in the view. Each run eases the
 * progress, scales toward the interpolated zoom, moves the focus along the line to the centre and
 * applies the matrix. It reposts itself until the progress reaches 1, then sets the state to NONE.
 */
package org.zenlarix.nm_support.custom_views;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimator implements Runnable {
	
	final ZoomableImageView imageView;
	
	ZoomAnimator(ZoomableImageView imageView, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
		interpolator = new AccelerateDecelerateInterpolator();	
		this.imageView = imageView;

		imageView.setState(ZoomableImageView.State.ANIMATE_ZOOM);
		startTime = System.currentTimeMillis();
		startScale = imageView.currentZoom;
		this.targetScale = targetZoom;			
		stretchImage = stretchImageToSuper;
		// Keeping the focus in bitmap coordinates keeps it on the same image point however the
		// matrix changes during the animation.
		PointF bmPoint = imageView.viewToBitmapPoint(focusX, focusY, false);
		this.focusX = bmPoint.x;
		this.focusY = bmPoint.y;		
	
		startPoint = imageView.bitmapToViewPoint(this.focusX, this.focusY);	
		endPoint = new PointF(imageView.viewWidth / 2, imageView.viewHeight / 2);
	}
	
	private float focusX, focusY;
	private float startScale, targetScale;
	private boolean stretchImage;
	
	private PointF startPoint, endPoint;
	
	private long startTime;
	/**
	 * Duration in milliseconds.
	 */
	private static final float ZOOM_TIME = 500;
	
	private AccelerateDecelerateInterpolator interpolator;

	public void run() {
		float t = getInterpolatedProgress();

		double scale = computeScale(t);

		imageView.scaleImage(scale, focusX, focusY, stretchImage);
		this.translateToTarget(t);
		
		imageView.fixScaleTranslation();
		imageView.setImageMatrix(imageView.matrix);
		if(imageView.moveListener != null)
			imageView.moveListener.onMove();
		
		if (t < 1f) {
			imageView.postOnAnimation(this);
		} else {
			imageView.setState(ZoomableImageView.State.NONE);
		}
	}
	
	private void translateToTarget(float t) {
		// Linear path from the focus's start position to the view centre, paced by the eased t.
		float targetX = startPoint.x + t * (this.endPoint.x - startPoint.x);
		float targetY = startPoint.y + t * (this.endPoint.y - startPoint.y);
        // Finds where the focus lands after this frame's scaling and shifts the matrix by the
        // difference.
        PointF curr = imageView.bitmapToViewPoint(this.focusX, this.focusY);
        imageView.matrix.postTranslate(targetX - curr.x, targetY - curr.y);
	}

	private float getInterpolatedProgress() {
		// Clamped at 1. At 125 ms the raw value is 0.25, which the accelerate-decelerate curve
		// maps to about 0.146; at 250 ms both values are 0.5.
		float t = Math.min(1f, (float) (System.currentTimeMillis() - startTime) / ZOOM_TIME);
		float totalRangeF = t; 
		return interpolator.getInterpolation(totalRangeF);
	}

	private double computeScale(float t) {
		// Returns a factor relative to currentZoom: start 1, target 3 and t 0.5 give 2, and with
		// currentZoom at 1.5 the result is about 1.333.
		double targetDs = startScale + t * (targetScale - startScale);
		double dDeltaS = targetDs / imageView.currentZoom;
		return dDeltaS;
	}

}
