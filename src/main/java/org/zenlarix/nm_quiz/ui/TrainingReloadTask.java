/*
 * Calls the controller's animateIn when run, so that call can be posted or scheduled as a
 * Runnable.
 */
package org.zenlarix.nm_quiz.ui;

class TrainingReloadTask implements Runnable {
    final QuizController trainingQuiz;

    TrainingReloadTask(QuizController trainingQuiz) {
        this.trainingQuiz = trainingQuiz;
    }

    @Override
    public void run() {
        trainingQuiz.animateIn();
    }
}
