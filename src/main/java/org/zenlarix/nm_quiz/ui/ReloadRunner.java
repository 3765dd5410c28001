/*
 * Like RefreshRunner, runs QuizController.showQuestion to redraw the current question.
 */
package org.zenlarix.nm_quiz.ui;

class ReloadRunner implements Runnable
{
    final QuizController quiz;

    ReloadRunner(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        this.quiz.showQuestion();
    }
};
