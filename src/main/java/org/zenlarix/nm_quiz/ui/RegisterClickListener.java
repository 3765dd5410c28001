/*
 * Opens NMHomeActivity from the game-end screen, passing the current question type's integer and
 * the NMBase_QuizNewActivity class name as extras.
 */
package org.zenlarix.nm_quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_login.activities.NMHomeActivity;

class RegisterClickListener implements OnClickListener
{
    final GameEndViewBuilder owner;

    RegisterClickListener(final GameEndViewBuilder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v)
    {
        final Intent intent = new Intent(this.owner.quiz.context,
                NMHomeActivity.class);
        // The type integer comes from GetTypeInt on the static current question type, so that type
        // must be set when the button is tapped.
        intent.putExtra("nmlogin_came_from_submit_quiz_score",
                QuizController.currentQuestionType.GetTypeInt());
        intent.putExtra("nmlogin_came_from_submit_quiz_score_activity",
                NMBase_QuizNewActivity.class.getName());
        this.owner.quiz.context.startActivity(intent);
    }
};
