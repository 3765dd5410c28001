/*
 * Returns the image frame to its resting state when run. The content frame is shown, the loading
 * frame and the plain image view are hidden, and resetZoom is called on the zoomable image last,
 * after the visibility changes.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ImageFrameReset implements Runnable {

    final QuizView quizView;
    final FrameLayout contentFrame;
    final FrameLayout loadingFrame;
    final ImageView imageView;
    final ZoomableImageView zoomableImage;

    ImageFrameReset(QuizView quizView, FrameLayout contentFrame, FrameLayout loadingFrame, ImageView imageView, ZoomableImageView zoomableImage) {
        this.quizView = quizView;
        this.contentFrame = contentFrame;
        this.loadingFrame = loadingFrame;
        this.imageView = imageView;
        this.zoomableImage = zoomableImage;
    }

    public void run() {
        this.contentFrame.setVisibility(View.VISIBLE);
        this.loadingFrame.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
        this.zoomableImage.resetZoom();
    }

}
