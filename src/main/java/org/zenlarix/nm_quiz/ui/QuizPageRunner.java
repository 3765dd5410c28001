/*
 * Shows the screen that matches the quiz's current page by calling the matching QuizController
 * method. A QUESTION page goes to showNextQuestion rather than redrawing, and any page value not
 * listed does nothing.
 */
package org.zenlarix.nm_quiz.ui;

class QuizPageRunner implements Runnable
{
    final QuizController quiz;

    QuizPageRunner(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        switch (this.quiz.getCurrentPage())
        {
        case HOME:
            this.quiz.showHome();
            break;
        case QUESTION:
            this.quiz.showNextQuestion();
            break;
        case HIGHSCORE:
            this.quiz.showHighscore();
            break;
        case TRAINING_CONFIGURATION:
            this.quiz.showTrainingConfiguration();
            break;
        case TRAINING_STATISTIC:
            this.quiz.showTrainingStatistics();
            break;
        }
    }
};
