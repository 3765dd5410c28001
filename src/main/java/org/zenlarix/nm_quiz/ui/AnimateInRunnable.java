package org.zenlarix.nm_quiz.ui;

/**
 * Runs when the content has faded out: renders the current page again.
 */
class AnimateInRunnable implements Runnable
{
    final QuizController quiz;

    AnimateInRunnable(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        this.quiz.refresh();
    }
};
