/*
 * Starts a training session by putting the shared quiz controller in training mode and asking for
 * the next question.
 */
package org.zenlarix.nm_quiz.home;

import android.view.View;

class TrainingStartClickListener implements View.OnClickListener {

    final QuizHomePagerAdapter adapter;

    public TrainingStartClickListener(QuizHomePagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // Training mode and the start_training pending action are set before showNextQuestion,
        // which comes last.
        adapter.quizController.setTrainingMode(true);
        adapter.quizController.setPendingAction("start_training");
        adapter.quizController.showNextQuestion();
    }
}
