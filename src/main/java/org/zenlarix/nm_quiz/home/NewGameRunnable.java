/*
 * Runs the start of a new game for the question type held by its click listener. It builds a fresh
 * game state keyed by the device id, then switches the shared quiz controller out of training
 * mode, onto that type, and on to the next question.
 */
package org.zenlarix.nm_quiz.home;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.base.application.BaseApplication;

class NewGameRunnable implements Runnable {
    final NewGameClickListener clickListener;

    NewGameRunnable(NewGameClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.adapter.logger.info("Start new game: " + clickListener.questionType);

        String traceId = BaseApplication.getInstance().getDeviceUuid();
        // A device without an id still gets a game state, keyed by the empty string.
        if (traceId == null) { traceId = ""; }

        // The new game state is created before the controller is pointed at the type and asked for
        // a question.
        QuizApp.getInstance().getConfig().getGameItemCreator().initGameState(clickListener.questionType, traceId);
        clickListener.adapter.quizController.setTrainingMode(false);
        clickListener.adapter.quizController.setQuestionType(clickListener.questionType);
        clickListener.adapter.quizController.showNextQuestion();
    }
}
