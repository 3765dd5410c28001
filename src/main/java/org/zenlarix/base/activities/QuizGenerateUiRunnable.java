/*
 * Hides the parent activity's loading layer, marks its quiz controller as loaded, then runs the
 * activity's stored dismiss action, in that order.
 */
package org.zenlarix.base.activities;

class QuizGenerateUiRunnable implements Runnable {
    final QuizGenerateRunnable parent;

    QuizGenerateUiRunnable(QuizGenerateRunnable quizGenerateRunnable) {
        parent = quizGenerateRunnable;
    }

    @Override
    public void run() {
        parent.activity.HideLoadingLayer();
        parent.activity.quizController.setLoaded(true);

        // With no dismiss action stored, the run ends after the controller is marked loaded.
        if (parent.activity.dismissAction != null) {
            parent.activity.dismissAction.run();
        }
    }
}
