/*
 * Handles the continue button on the game end view by switching the builder's quiz back to the
 * home page and rebuilding its layouts.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.zenlarix.nm_quiz.enums.QuizPage;

class GameEndContinueClickListener implements OnClickListener
{
    /**
     * Gives access to the quiz whose page and layouts are changed.
     */
    final GameEndViewBuilder owner;

    GameEndContinueClickListener(final GameEndViewBuilder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v)
    {
        // The page is set before prepareLayouts, so the rebuild shows the home screen.
        this.owner.quiz.setCurrentPage(QuizPage.HOME);
        this.owner.quiz.prepareLayouts();
    }
};
