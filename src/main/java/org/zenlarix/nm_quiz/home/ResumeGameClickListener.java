/*
 * Resumes the stored game of one question type when its button is tapped, using a
 * ResumeGameRunnable built from this listener. It waits the same way as starting a new game: with
 * data unloaded and an NMBase_QuizNewActivity as context, the runnable is set as the loading
 * layer's dismiss action.
 */
package org.zenlarix.nm_quiz.home;

import android.view.View;

import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_quiz.enums.QuestionType;

class ResumeGameClickListener implements View.OnClickListener {

    final QuizHomePagerAdapter adapter;
    final QuestionType questionType;

    public ResumeGameClickListener(QuizHomePagerAdapter adapter, QuestionType questionType) {
        this.adapter = adapter;
        this.questionType = questionType;
    }
    public void onClick(View v) {
        final Runnable r = new ResumeGameRunnable(this);

        // Any other case, including unloaded data with another kind of context, runs the resume at
        // once.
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
