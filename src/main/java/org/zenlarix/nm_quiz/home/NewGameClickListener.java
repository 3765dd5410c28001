/*
 * Starts a new game of one question type when its button is tapped, using a NewGameRunnable built
 * from this listener. If the quiz controller has no data loaded yet and the context is an
 * NMBase_QuizNewActivity, the activity shows its loading layer and keeps the runnable as its
 * dismiss action.
 */
package org.zenlarix.nm_quiz.home;

import android.view.View;

import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_quiz.enums.QuestionType;

class NewGameClickListener implements View.OnClickListener {

    final QuestionType questionType;
    final QuizHomePagerAdapter adapter;

    public NewGameClickListener(QuizHomePagerAdapter adapter, QuestionType questionType) {
        this.adapter = adapter;
        this.questionType = questionType;
    }
    public void onClick(View v) {
        final Runnable r = new NewGameRunnable(this);

        // If data is missing but the context is another kind, there is no loading layer to wait
        // on, so the else branch starts the game at once.
        if ((adapter.quizController.isDataLoaded() == false) &&
                (adapter.context instanceof NMBase_QuizNewActivity))
        {
            ((NMBase_QuizNewActivity) adapter.context).ShowLoadingLayer();
            ((NMBase_QuizNewActivity) adapter.context).setDismissAction(r);
        }
        else {
            r.run();
        }
    }
}
