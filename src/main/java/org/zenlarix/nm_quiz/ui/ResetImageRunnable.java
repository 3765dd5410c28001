/*
 * Runnable that shows one layout, hides another along with an icon, and resets the zoom of an
 * image.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ResetImageRunnable implements Runnable
{
	final QuizController quizUi;
	final RelativeLayout shownLayout;
	final RelativeLayout hiddenLayout;
	final ImageView hiddenIcon;
	final ZoomableImageView zoomImage;
	
	ResetImageRunnable(QuizController quizUi,
										 RelativeLayout shownLayout, RelativeLayout hiddenLayout, ImageView hiddenIcon, ZoomableImageView zoomImage)
	{
		this.quizUi = quizUi;
		this.shownLayout = shownLayout;
		this.hiddenLayout = hiddenLayout;
		this.hiddenIcon = hiddenIcon;
		this.zoomImage = zoomImage;
	}
	
	/**
	 * The zoom is reset after the visibility changes, so the shown layout starts unzoomed.
	 */
	public void run()
	{
		shownLayout.setVisibility(View.VISIBLE);
		hiddenLayout.setVisibility(View.GONE);
		hiddenIcon.setVisibility(View.GONE);
		zoomImage.resetZoom();
	}
}
