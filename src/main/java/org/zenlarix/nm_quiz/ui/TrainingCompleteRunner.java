/*
 * Returns the quiz to its home screen and then shows a long toast with the
 * nmquiz_training_complete_for_configuration string from the context's resources.
 */
package org.zenlarix.nm_quiz.ui;

import android.widget.Toast;

import org.zenlarix.StringResourceIds;

class TrainingCompleteRunner implements Runnable
{
    final QuizController quiz;

    TrainingCompleteRunner(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        this.quiz.showHome();
        Toast.makeText(
                this.quiz.context,
                this.quiz.context.getResources().getString(
                        StringResourceIds.nmquiz_training_complete_for_configuration), Toast.LENGTH_LONG)
                .show();
    }
};
