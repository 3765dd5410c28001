/*
 * Carries the views of one quiz image row so that they can be resized later. run only hands the
 * work to ImageLayoutUpdater, which reads these fields through its task reference.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ImageLayoutTask
    implements Runnable
{

    final QuizController controller;
    /**
     * newView supplies the message queue for the update. The other views are resized or laid out
     * again by ImageLayoutUpdater.
     */
    final View newView;
    final ZoomableImageView zoomPhotoView;
    final LinearLayout tableRow;
    final RelativeLayout quizImageFrameLayout;
    final LinearLayout innerLayout;
    final ImageView infoButton;
    final View footerView;

    ImageLayoutTask(QuizController controller, View newView, ZoomableImageView zoomPhotoView, LinearLayout tableRow, RelativeLayout quizImageFrameLayout, LinearLayout innerLayout, ImageView infoButton, View footerView)
    {
        this.controller = controller;
        this.newView = newView;
        this.zoomPhotoView = zoomPhotoView;
        this.tableRow = tableRow;
        this.quizImageFrameLayout = quizImageFrameLayout;
        this.innerLayout = innerLayout;
        this.infoButton = infoButton;
        this.footerView = footerView;
    }

    @Override
    public void run()
    {
        // View.post puts the updater on the UI thread's message queue, so run can be called from
        // any thread. The resizing happens when the queue reaches it.
        newView.post(new ImageLayoutUpdater(this));
    }
}
