/*
 * Resets quiz statistics from a dialog: stored correct answers are cleared and the controller is
 * refreshed so the screen reflects it. The which argument is not checked, so any button using this
 * listener resets.
 */
package org.zenlarix.base.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_quiz.QuizApp;

class QuizResetStatsClickListener implements DialogInterface.OnClickListener {
    final NMBase_QuizNewActivity activity;

    QuizResetStatsClickListener(NMBase_QuizNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // reset Statistics
        NMBase_QuizNewActivity._logger.warn("Reset Statistics clicked!!");
        QuizApp.getInstance().getConfig().getGameItemCreator().clearCorrectlyAnswered();

        activity.quizController.refresh();
    }
}
