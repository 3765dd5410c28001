/*
 * Runnable for a worker thread that asks the app config's game item creator to sync questions,
 * with a debug log before and after.
 */
package org.zenlarix.nm_quiz.activities;

import org.zenlarix.nm_quiz.QuizApp;

class GenerateTask implements Runnable {
	final GenerateClickListener listener;

	GenerateTask(GenerateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		NMQuiz_StartActivity._logger.debug("Generated Questions: ");
		QuizApp.getInstance().getConfig().getGameItemCreator().syncQuestions();
		// This line is reached only if syncQuestions returns normally; an exception ends the
		// thread before it.
		NMQuiz_StartActivity._logger.debug("Generated Questions: Done");
	}
}
