package org.zenlarix.base.activities;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;

/**
 * Response handler bound to one question from the new-quiz activity. The request argument is not
 * read.
 */
class QuizImageLoadCallback implements ResponseHandler
{
	final NMBase_QuizNewActivity 	activity;
	final Highscore 				question;
	
	QuizImageLoadCallback(NMBase_QuizNewActivity mBase_quizNewActivity, Highscore newQuestion) {
		activity 	= mBase_quizNewActivity;
		question	= newQuestion;
	}

	@Override
	public void onResponse(ApiRequest request, BaseResponse response)
	{
		// A null or failed response leaves the highscore untouched, and no error is reported.
		if (response != null && response.isSuccess()) {
			// add the question to the history once loading succeeded
			QuizApp.getInstance().getConfig().getGameItemCreator().updateHighscore(question);
		}
	}
}
