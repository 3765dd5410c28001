/*
 * Redraws the current question through QuizController.showQuestion when run, for use wherever a
 * Runnable is expected.
 */
package org.zenlarix.nm_quiz.ui;

class RefreshRunner implements Runnable
{
    final QuizController quiz;

    RefreshRunner(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        this.quiz.showQuestion();
    }
};
