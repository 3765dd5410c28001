/*
 * Click handler that fetches the closed questions from the app config's game item creator and logs
 * only their count at debug level.
 */
package org.zenlarix.nm_quiz.activities;

import android.view.View;

import java.util.ArrayList;

import org.zenlarix.nm_quiz.QuizApp;

class LogClosedClickListener implements View.OnClickListener {
	final NMQuiz_StartActivity activity;

	LogClosedClickListener(NMQuiz_StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the generate button, this fetch runs directly on the thread that delivers the
		// click.
		ArrayList allClosed = QuizApp.getInstance().getConfig().getGameItemCreator().getClosedQuestions();
		NMQuiz_StartActivity._logger.debug("All Closed Questions: " + allClosed.size());
	}
}
