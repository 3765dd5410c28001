/*
 * Runnable that sets a wrapper's width to the width of its sound image.
 */
package org.zenlarix.nm_quiz.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.zenlarix.ViewIds;

class SoundWrapperResizeRunnable implements Runnable
{
	final QuizController quizUi;
	final RelativeLayout wrapper;
	
	SoundWrapperResizeRunnable(QuizController quizUi,
														 RelativeLayout wrapper)
	{
		this.quizUi = quizUi;
		this.wrapper = wrapper;
	}
	
	/**
	 * getWidth is 0 until the image has been laid out, so this has to run after a layout pass.
	 * requestLayout then applies the new width.
	 */
	public void run()
	{
		ImageView img = (ImageView) wrapper
																	.findViewById(ViewIds.nmquiz_sound_image);
		wrapper.getLayoutParams().width = img.getWidth();
		wrapper.requestLayout();
	}
}
