/*
 * Builds the end-of-game screen for the current question type and swaps it into the quiz content
 * area. It first sets the activity title from the mode stored for that type. It then inflates the
 * end layout, fills in the best and latest scores from the game item creator, themes the register
 * and continue buttons and wires them to their listeners, and fades the content in. All state is
 * read from the shared QuizController and its static current question type, so that type must be
 * set before this runs.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class GameEndViewBuilder implements Runnable
{
    final QuizController quiz;

    GameEndViewBuilder(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        if (this.quiz.context instanceof Base_ActionBar_Activity)
        {
            final Base_ActionBar_Activity ACT = (Base_ActionBar_Activity) this.quiz.context;
            // Default kept when the lookup below throws, for example when the stored value is not
            // a HomeMode. A lookup that returns null instead leads to an empty title.
            HomeMode mode = HomeMode.GAMEOVER;
            try
            {
                mode = (HomeMode) this.quiz.modesByType.get(QuizController.currentQuestionType);
            }
            catch (final Exception e)
            {
            }
            if (mode != null)
                switch (mode)
                {

                case FINISHED:
                    if (ACT == null)
                        QuizController._logger.error("ACT == NULL");
                    if (this.quiz.context == null)
                        QuizController._logger.error("_context == NULL");
                    if (this.quiz.context.getResources() == null)
                        QuizController._logger.error(
                                "_context.getResources() == NULL");
                    ACT.setTitle(this.quiz.context.getResources().getString(
                            StringResourceIds.nmquiz_finished));
                    break;
                case GAMEOVER:
                    ACT.setTitle(this.quiz.context.getResources().getString(
                            StringResourceIds.nmquiz_gameover));
                    break;
                }
            else
                ACT.setTitle("");
        }
        // The old content is cleared before the new layout is added, so only the end screen shows
        // in the content area.
        this.quiz.menuHelper.refresh();
        this.quiz.contentLayout.removeAllViews();

        final View gameendView = View.inflate(this.quiz.context,
                LayoutIds.nmquiz_gameend, null);

        final TextView bestPoints = (TextView) gameendView
                .findViewById(ViewIds.nmquiz_gameend_bestpoints);
        final TextView lastPoints = (TextView) gameendView
                .findViewById(ViewIds.nmquiz_gameend_lastpoints);
        // Each score line is filled only when a highscore exists for the type; otherwise the
        // TextView keeps whatever text the layout gives it. A best score of 120 shows as the
        // nmquiz_bestscore string, a colon, a space and 120.
        if (QuizApp.getInstance().getConfig().getGameItemCreator()
                .getBestHighscore(QuizController.currentQuestionType) != null)
            bestPoints.setText(this.quiz.context
                    .getString(StringResourceIds.nmquiz_bestscore)
                    + ": "
                    + QuizApp
                            .getInstance()
                            .getConfig()
                            .getGameItemCreator()
                            .getBestHighscore(QuizController.currentQuestionType)
                            .getScore());
        if (QuizApp.getInstance().getConfig().getGameItemCreator()
                .getLatestHighscore(QuizController.currentQuestionType) != null)
            lastPoints.setText(this.quiz.context
                    .getString(StringResourceIds.nmquiz_lastscore)
                    + ": "
                    + QuizApp
                            .getInstance()
                            .getConfig()
                            .getGameItemCreator()
                            .getLatestHighscore(QuizController.currentQuestionType)
                            .getScore());

        // Each button container gets its own drawable from createThemeStateDrawable, and both
        // button texts take the configured theme color.
        ButtonHelper.setBackground(
                gameendView.findViewById(
                        ViewIds.nmquiz_gameend_register_layout)
                        , this.quiz.createThemeStateDrawable());
        ButtonHelper.setBackground(
                gameendView.findViewById(
                        ViewIds.nmquiz_gameend_continue_layout)
                        , this.quiz.createThemeStateDrawable());

        final TextView registerButton = (TextView) gameendView
                .findViewById(ViewIds.nmquiz_gameend_register_btn);
        registerButton.setTextColor(this.quiz.context.getResources().getColor(
                QuizApp.getInstance().getConfig().getThemeColor()));
        // Both listeners hold this builder so they can reach the quiz controller and its context.
        registerButton.setOnClickListener(new RegisterClickListener(this));
        final TextView continueButton = (TextView) gameendView
                .findViewById(ViewIds.nmquiz_gameend_continue_btn);
        continueButton.setTextColor(this.quiz.context.getResources().getColor(
                QuizApp.getInstance().getConfig().getThemeColor()));
        continueButton.setOnClickListener(new GameEndContinueClickListener(this));

        // The end view fills the content area in both directions before the area is faded in.
        final LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.quiz.contentLayout.addView(gameendView, rlp);

        ViewUtils.fadeIn(this.quiz.contentLayout);
    }
};
