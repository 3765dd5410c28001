/*
 * Syncs the quiz questions and only then posts QuizLoadUiRunnable to the UI thread, so the UI step
 * runs after the sync returns.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_quiz.QuizApp;

class QuizLoadRunnable implements Runnable {
    final NMBase_QuizActivity activity;

    QuizLoadRunnable(NMBase_QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QuizApp.getInstance().getConfig().getGameItemCreator().syncQuestions();
        activity.runOnUiThread(new QuizLoadUiRunnable(this));
    }
}
