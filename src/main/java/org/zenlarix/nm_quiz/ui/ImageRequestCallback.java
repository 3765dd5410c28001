/*
 * Response handler for a highscore request. On a successful response it stores the highscore
 * through the game item creator. In every case it then marks the shared doneFlag and wakes any
 * threads waiting on it.
 */
package org.zenlarix.nm_quiz.ui;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;

class ImageRequestCallback implements ResponseHandler
{
	final QuizController quizUi;
	final Highscore highscore;
	final boolean[] doneFlag;
	
	ImageRequestCallback(QuizController quizUi, Highscore highscore, boolean[] doneFlag)
	{
		this.quizUi = quizUi;
		this.highscore = highscore;
		this.doneFlag = doneFlag;
	}
	
	@Override
	public void onResponse(final ApiRequest request, final BaseResponse response)
	{
		// A null or unsuccessful response skips the update but still releases waiters below, so
		// nobody waits forever on a failed request.
		if (response != null && response.isSuccess())
		{
			QuizApp.getInstance().getConfig().getGameItemCreator().updateHighscore(highscore);
		}
		
		// The flag is written and notifyAll called while holding the array's monitor, which
		// waiters on the same array need in order to see the change and wake.
		synchronized (doneFlag)
		{
			doneFlag[0] = true;
			doneFlag.notifyAll();
		}
	}
}
