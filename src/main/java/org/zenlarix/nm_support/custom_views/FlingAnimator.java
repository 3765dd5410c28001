/*
 * Animates a fling of a ZoomableImageView by running once per animation frame. The constructor
 * sets the view's state to FLING, reads the current translation from its matrix and starts a
 * CompatScroller within bounds that keep an oversized image over the view. run applies the
 * scroller's change in position as a matrix translation and reposts itself until the scroll ends.
 * cancelFling stops the scroller and resets the state to NONE.
 */
package org.zenlarix.nm_support.custom_views;

import android.graphics.Matrix;

class FlingAnimator implements Runnable {
	final ZoomableImageView imageView;

	CompatScroller scroller;
	int lastX, lastY;
	
	FlingAnimator(ZoomableImageView imageView, int velocityX, int velocityY) {
		this.imageView = imageView;
		imageView.setState(ZoomableImageView.State.FLING);
		scroller = new CompatScroller(imageView, imageView.context);
		imageView.matrix.getValues(imageView.matrixValues);
		int startX = (int) imageView.matrixValues[Matrix.MTRANS_X];
		int startY = (int) imageView.matrixValues[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;
		
		// An image 1500 wide in a view 1000 wide may move x from -500 to 0; an image that fits has
		// x pinned at its start.
		if (imageView.getImageWidth() > imageView.viewWidth) {
			minX = imageView.viewWidth - (int) imageView.getImageWidth();
			maxX = 0;
			
		} else {
			minX = maxX = startX;
		}
		
		if (imageView.getImageHeight() > imageView.viewHeight) {
			minY = imageView.viewHeight - (int) imageView.getImageHeight();
			maxY = 0;
		} else {
			minY = maxY = startY;
		}
		
		scroller.fling(startX, startY, velocityX, velocityY, minX,
				maxX, minY, maxY);
		lastX = startX;
		lastY = startY;
	}

	public void cancelFling() {
		if (scroller != null) {
			imageView.setState(ZoomableImageView.State.NONE);
			scroller.forceFinished(true);
		}
	}

	public void run() {
		if(imageView.moveListener != null)
			imageView.moveListener.onMove();
		
		if (scroller.isFinished()) {
			// Clearing the scroller makes a later cancelFling do nothing.
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// Only the change since the previous frame is applied, because the matrix already
			// holds the earlier movement.
			int transX = newX - lastX;
			int transY = newY - lastY;
			lastX = newX;
			lastY = newY;
			imageView.matrix.postTranslate(transX, transY);
			imageView.fixTranslation();
			imageView.setImageMatrix(imageView.matrix);
			imageView.postOnAnimation(this);
		}
	}
}
