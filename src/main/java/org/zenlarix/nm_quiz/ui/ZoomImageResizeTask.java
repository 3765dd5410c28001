/*
 * Sizes the zoomable image and its frame to the image's own dimensions, shows the plain image view
 * and resets the zoom. It then requests layout so the new sizes take effect.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.ViewGroup;

class ZoomImageResizeTask implements Runnable {

    final ZoomImageResizer setup;

    ZoomImageResizeTask(ZoomImageResizer setup) {
        this.setup = setup;
    }

    @Override
    public void run() {
        setup.contentView.requestLayout();
        setup.zoomableImage.requestLayout();

        // Float sizes are truncated, so 640.7 becomes 640.
        int imageWidth = (int) setup.zoomableImage.getImageWidth();
        int imageHeight = (int) setup.zoomableImage.getImageHeight();

        setup.zoomableImage.setMaxWidth(imageWidth);
        setup.zoomableImage.setMaxHeight(imageHeight);
        setup.zoomableImage.requestLayout();

        // The params object is changed in place without setLayoutParams, so the requestLayout
        // calls below are what make the frame apply its new size.
        ViewGroup.LayoutParams imageFrameParams = setup.imageFrame.getLayoutParams();
        imageFrameParams.width = imageWidth;
        imageFrameParams.height = imageHeight;

        setup.imageView.setVisibility(View.VISIBLE);

        setup.zoomableImage.resetZoom();

        setup.zoomableImage.requestLayout();
        setup.imageFrame.requestLayout();
        setup.contentView.requestLayout();
    }

}
