/*
 * Defers ZoomImageResizeTask by posting it to the content view. This queues the task on that
 * view's UI thread behind any messages already waiting, such as a pending layout pass. The task
 * reads the views it resizes through this object's fields.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ZoomImageResizer implements Runnable {

    final ImageView imageView;
    final ZoomableImageView zoomableImage;
    final View contentView;
    final FrameLayout imageFrame;
    final QuizView quizView;

    ZoomImageResizer(QuizView quizView, View contentView, ZoomableImageView zoomableImage, FrameLayout imageFrame, ImageView imageView) {
        this.quizView = quizView;
        this.contentView = contentView;
        this.zoomableImage = zoomableImage;
        this.imageFrame = imageFrame;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        contentView.post(new ZoomImageResizeTask(this));
    }

}
