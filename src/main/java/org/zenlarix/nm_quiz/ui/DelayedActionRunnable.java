package org.zenlarix.nm_quiz.ui;

import org.zenlarix.nm_support.helper_classes.ViewUtils;

class DelayedActionRunnable implements Runnable
{
	final QuizController quizUi;
	final Runnable action;
	
	DelayedActionRunnable(QuizController quizUi, Runnable action)
	{
		this.quizUi = quizUi;
		this.action = action;
	}
	
	/**
	 * Fades in the popup at four times the default duration and passes action to fadeIn.
	 */
	public void run()
	{
		ViewUtils.fadeIn(quizUi.popupLayout, action, ViewUtils.defaultDuration * 4L);
	}
}
