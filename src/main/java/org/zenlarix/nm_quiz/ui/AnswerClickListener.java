/*
 * Handles a tap on one answer of the current question. The first tap stores the answer index on
 * the question and reports it to the game item creator along with the current question type and
 * the training flag. It then switches to the question page and redraws it. Any later tap on an
 * already answered question only logs a warning.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuizPage;

class AnswerClickListener implements OnClickListener
{
    final QuizController quiz;
    final Integer        answerIndex;

    AnswerClickListener(final QuizController quiz, final Integer answerIndex)
    {
        this.quiz = quiz;
        this.answerIndex = answerIndex;
    }

    @Override
    public void onClick(final View v)
    {
        if (this.quiz.currentQuestion.hasGivenAnswer())
            QuizController._logger.warn("You already answered this question: " + this.quiz.currentQuestion);
        else
        {
            this.quiz.currentQuestion.setGivenAnswer(this.answerIndex);
            QuizApp
                    .getInstance()
                    .getConfig()
                    .getGameItemCreator()
                    .answerQuestion(this.quiz.currentQuestion.getItem(), this.answerIndex.intValue(),
                            QuizController.currentQuestionType, this.quiz.isTrainingMode());

            this.quiz.setCurrentPage(QuizPage.QUESTION);
            this.quiz.showQuestion();
        }
    }
};
