package org.zenlarix.nm_quiz.home;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.base.application.BaseApplication;

/**
 * Resumes the stored game and puts the controller into normal quiz mode.
 */
class ResumeGameRunnable implements Runnable {

    final ResumeGameClickListener clickListener;

    ResumeGameRunnable(ResumeGameClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        String traceId = BaseApplication.getInstance().getDeviceUuid();
        // Passes an empty string instead of a null trace id.
        if (traceId == null) { traceId = ""; }

        // Only the stored game's player name is set here; the game itself stays in the game DB, and
        // showNextQuestion reads its lives, answers and open questions from there.
        QuizApp.getInstance().getConfig().getGameItemCreator().setPlayerName(traceId, clickListener.questionType);
        clickListener.adapter.quizController.setTrainingMode(false);
        clickListener.adapter.quizController.setQuestionType(clickListener.questionType);
        clickListener.adapter.quizController.showNextQuestion();
    }
}
