/*
 * Click handler that hides one layout, shows another and resets the image zoom.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.widget.RelativeLayout;

import org.zenlarix.nm_support.custom_views.ZoomableImageView;

class ShowImageClickListener implements View.OnClickListener
{
	final QuizController quizUi;
	final RelativeLayout hiddenLayout;
	final RelativeLayout shownLayout;
	final ZoomableImageView zoomImage;
	
	ShowImageClickListener(QuizController quizUi,
												 RelativeLayout hiddenLayout, RelativeLayout shownLayout, ZoomableImageView zoomImage)
	{
		this.quizUi = quizUi;
		this.hiddenLayout = hiddenLayout;
		this.shownLayout = shownLayout;
		this.zoomImage = zoomImage;
	}
	
	/**
	 * Its body is identical to ShowInfoClickListener.onClick; only the order of the constructor
	 * arguments decides which layout becomes visible.
	 */
	public void onClick(View v)
	{
		hiddenLayout.setVisibility(View.GONE);
		shownLayout.setVisibility(View.VISIBLE);
		zoomImage.resetZoom();
	}
}
