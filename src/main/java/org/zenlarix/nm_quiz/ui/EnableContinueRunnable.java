/*
 * Runnable that attaches a ContinueClickListener to the continue image, so the tap handling
 * becomes active only when this runs.
 */
package org.zenlarix.nm_quiz.ui;

import android.widget.ImageView;

class EnableContinueRunnable implements Runnable
{
	final QuizController quizUi;
	final ImageView image;
	/**
	 * One-element arrays act as mutable flags shared by reference; the listener reads and writes
	 * these same arrays.
	 */
	final boolean[] clickedFlag;
	final boolean[] loadedFlag;
	final boolean hasNext;
	
	EnableContinueRunnable(QuizController quizUi,
												 ImageView image, boolean[] clickedFlag, boolean[] loadedFlag, boolean hasNext)
	{
		this.quizUi = quizUi;
		this.image = image;
		this.clickedFlag = clickedFlag;
		this.loadedFlag = loadedFlag;
		this.hasNext = hasNext;
	}
	
	/**
	 * The listener receives this object and reads the controller, image flags and hasNext from it.
	 */
	public void run()
	{
		/** on continue show the highscore or the next question */
		image.setOnClickListener(new ContinueClickListener(this));
	}
}
