/*
 * Runnable that makes the controller run its animateIn.
 */
package org.zenlarix.nm_quiz.ui;

class RefreshQuestionRunnable implements Runnable
{
	final QuizController quizUi;
	
	RefreshQuestionRunnable(QuizController quizUi)
	{
		this.quizUi = quizUi;
	}
	
	public void run()
	{
		quizUi.animateIn();
	}
}
