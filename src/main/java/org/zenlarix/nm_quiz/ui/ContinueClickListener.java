/*
 * Handles a tap on the continue image so that it takes effect only once. It waits on the shared
 * loadedFlag array until another thread sets its first element and calls notify on it, showing the
 * loading layer if the wait is needed. Once the flag is set it stops the sound and either opens
 * the highscore page or asks the controller for the next question. clickedFlag and loadedFlag are
 * one-element arrays shared through EnableContinueRunnable, so all holders see the same values.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class ContinueClickListener implements View.OnClickListener
{
	final EnableContinueRunnable enableRunnable;
	
	ContinueClickListener(EnableContinueRunnable enableRunnable)
	{
		this.enableRunnable = enableRunnable;
	}
	
	public void onClick(final View v)
	{
		// clickedFlag is set here and never cleared in this class, so only the first tap runs the
		// rest; any later tap just logs.
		if (!enableRunnable.clickedFlag[0])
		{
			enableRunnable.clickedFlag[0] = true;
			if (!enableRunnable.loadedFlag[0])
			{
				//show the loading layer while the request is still pending
				if (enableRunnable.quizUi.context instanceof Base_ActionBar_Activity)
					((Base_ActionBar_Activity) enableRunnable.quizUi.context).ShowLoadingLayer();
			}
			
			//Wait until the request callback has finished (it notifies the flag)
			synchronized (enableRunnable.loadedFlag)
			{
				// The loop re-checks the flag after every wake-up, and interrupts are swallowed,
				// so the wait ends only when loadedFlag[0] is true. onClick runs on the UI thread,
				// so that thread blocks until then.
				while (!enableRunnable.loadedFlag[0])
				{
					try
					{
						enableRunnable.loadedFlag.wait();
					}
					catch (InterruptedException e)
					{
					}
				}
			}
			if (enableRunnable.quizUi.context instanceof Base_ActionBar_Activity)
				((Base_ActionBar_Activity) enableRunnable.quizUi.context).HideLoadingLayer();
			
			enableRunnable.quizUi.stopSound();
			// The highscore page is chosen only when hasNext is true, a latest highscore exists
			// for QuizController.currentQuestionType, it reports isSentToServer, and training mode
			// is off. Any other combination goes on to the next question.
			if(enableRunnable.hasNext &&
				 QuizApp.getInstance().getConfig().getGameItemCreator().getLatestHighscore(QuizController.currentQuestionType) != null &&
				 QuizApp.getInstance().getConfig().getGameItemCreator().getLatestHighscore(QuizController.currentQuestionType).isSentToServer() &&
				 !enableRunnable.quizUi.isTrainingMode())
			{
				enableRunnable.quizUi.setCurrentPage(QuizPage.HIGHSCORE);
				enableRunnable.quizUi.prepareLayouts();
			}
			else
			{
				// The pending action is set before showNextQuestion is called.
				enableRunnable.quizUi.setPendingAction("show_next_training_question");
				enableRunnable.quizUi.showNextQuestion();
			}
		}
		else
		{
			QuizController._logger.trace("Already clicked continue, do nothing and wait!");
		}
	}
}
