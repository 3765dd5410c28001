/*
 * Touch handler that swaps the image to the configured pressed drawable when a press starts.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.zenlarix.nm_quiz.QuizApp;

class PressedImageTouchListener implements View.OnTouchListener
{
	final QuizController quizUi; final ImageView image;
	
	PressedImageTouchListener(QuizController quizUi, ImageView image)
	{
		this.quizUi = quizUi;
		this.image = image;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			/** on press switch to the pressed drawable */
			image.setImageDrawable(quizUi.context.getResources().getDrawable(
					QuizApp.getInstance().getConfig().getPressedDrawable()));
		}
		// Returning false leaves the event unconsumed, so the view's click handling still receives
		// the same touch.
		return false;
	}
}
