/*
 * Sizes a quiz image row to fit the loaded image. It reads the image size from the
 * ZoomableImageView and caps the height. It applies that size to the image view and to its two
 * enclosing layouts. It then shows the info button, resets the zoom, and requests layout on every
 * affected view.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;

class ImageLayoutUpdater
    implements Runnable
{

    final ImageLayoutTask task;

    ImageLayoutUpdater(ImageLayoutTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.newView.requestLayout();
        task.zoomPhotoView.requestLayout();
        task.tableRow.requestLayout();
        int width = (int)task.zoomPhotoView.getImageWidth();
        int height = (int)task.zoomPhotoView.getImageHeight();
        // Height is capped at 400
        int maxHeight = 400;
        // Example: an image 250 high keeps 250, and one 900 high gets 400. The width is not scaled
        // to match.
        if (height <= 400)
            maxHeight = height;
        task.zoomPhotoView.setMaxHeight(maxHeight);
        task.zoomPhotoView.setMaxWidth(width);
        // Changing the layout params in place takes effect only through the requestLayout calls
        // that follow.
        task.quizImageFrameLayout.getLayoutParams().height = maxHeight;
        task.quizImageFrameLayout.getLayoutParams().width = width;
        task.innerLayout.getLayoutParams().height = maxHeight;
        task.innerLayout.getLayoutParams().width = width;
        // The info button becomes visible only here, after the image has been sized.
        task.infoButton.setVisibility(View.VISIBLE);
        task.zoomPhotoView.resetZoom();
        task.zoomPhotoView.resetZoom();
        task.zoomPhotoView.requestLayout();
        task.quizImageFrameLayout.requestLayout();
        task.newView.requestLayout();
        task.tableRow.requestLayout();
        task.footerView.requestLayout();
        task.newView.requestLayout();
        task.zoomPhotoView.requestLayout();
        task.tableRow.requestLayout();
    }
}
