/*
 * Click handler that asks the game item creator for the open questions of one type and logs only
 * how many there are.
 */
package org.zenlarix.nm_quiz.activities;

import android.view.View;

import java.util.ArrayList;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;

class LogOpenClickListener implements View.OnClickListener {
	final NMQuiz_StartActivity activity;

	LogOpenClickListener(NMQuiz_StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The type is fixed to Image, so open questions of other types are not counted here.
		ArrayList allOpen = QuizApp.getInstance().getConfig().getGameItemCreator().getOpenQuestions(QuestionType.Image);
		NMQuiz_StartActivity._logger.debug("All Open Questions: " + allOpen.size());
	}
}
