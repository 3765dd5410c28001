/*
 * Refreshes the parent activity's quiz controller, then hides its loading layer once refresh
 * returns.
 */
package org.zenlarix.base.activities;

class QuizLoadUiRunnable implements Runnable {
    final QuizLoadRunnable parent;

    QuizLoadUiRunnable(QuizLoadRunnable quizLoadRunnable) {
        parent = quizLoadRunnable;
    }

    @Override
    public void run() {
        parent.activity.quizController.refresh();
        parent.activity.HideLoadingLayer();
    }
}
