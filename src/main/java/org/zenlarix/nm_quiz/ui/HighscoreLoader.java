/*
 * Shows the highscore page by setting the title, refreshing the menu and clearing the content
 * area, then starting server requests whose callbacks build the rest. For a logged-in user, the
 * best Image score is submitted if it is not yet marked as sent. The best Sound score is submitted
 * under the same rule, but only when Sound is a configured type. A leaderboard request for the
 * current question type follows, with the member id when logged in, and its response reaches
 * HighscoreUiUpdater through HighscoreRequestCallback. The leaderboard is requested without
 * waiting for the submissions to answer.
 */
package org.zenlarix.nm_quiz.ui;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.request_helper.request_data.LeaderBoardsGetRequest;
import org.zenlarix.image_advisor.request_helper.request_data.HighscoreSubmitRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.model.Highscore;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class HighscoreLoader implements Runnable
{
    final QuizController quiz;

    HighscoreLoader(final QuizController quiz)
    {
        this.quiz = quiz;
    }

    @Override
    public void run()
    {
        if (this.quiz.context instanceof Base_ActionBar_Activity)
            ((Base_ActionBar_Activity) this.quiz.context)
                    .setTitle(this.quiz.context.getResources().getString(
                            StringResourceIds.nmquiz_highscore));
        this.quiz.menuHelper.refresh();
        this.quiz.contentLayout.removeAllViews();

        if (LoginManager.getInstance().isLoggedIn(this.quiz.context))
        {
            // Nothing is submitted when there is no best score or it is already marked as sent.
            // Each submission carries the type's name from the game item creator and the score.
            final Highscore highscore_image = QuizApp.getInstance()
                    .getConfig().getGameItemCreator().getBestHighscore(QuestionType.Image);
            if (highscore_image != null)
                if (!highscore_image.isSentToServer())
                    NMIA_BaseLeftMenuActionbarActivity
                            .sendRequestFromAnywhere(
                                    new HighscoreSubmitRequest(QuizApp.getInstance()
                                            .getConfig().getGameItemCreator()
                                            .getTypeName(QuestionType.Image),
                                            highscore_image.getScore()),
                                    new HighscoreImageCallback(this,
                                            highscore_image));

            // Sound is submitted only if the app config lists it, while Image is submitted without
            // that check.
            if (QuizApp.getInstance().getConfig().getQuestionTypes()
                    .contains(QuestionType.Sound))
            {
                final Highscore highscore_sound = QuizApp.getInstance()
                        .getConfig().getGameItemCreator().getBestHighscore(QuestionType.Sound);
                if (highscore_sound != null)
                    if (!highscore_sound.isSentToServer())
                        NMIA_BaseLeftMenuActionbarActivity
                                .sendRequestFromAnywhere(
                                        new HighscoreSubmitRequest(QuizApp
                                                .getInstance().getConfig()
                                                .getGameItemCreator()
                                                .getTypeName(QuestionType.Sound),
                                                highscore_sound.getScore()),
                                        new HighscoreSoundCallback(this,
                                                highscore_sound));
            }
        }

        // Stays null for a guest. HighscoreUiUpdater reads it back from the request data and then
        // lists the ranks without scrolling to a member.
        Integer memberId = null;
        if (LoginManager.getInstance().isLoggedIn(this.quiz.context))
            memberId = LoginManager.getInstance().loadData(
                    this.quiz.context).GetId();

        NMIA_BaseLeftMenuActionbarActivity
                .sendRequestFromAnywhere(
                        new LeaderBoardsGetRequest(QuizApp.getInstance()
                                .getConfig().getGameItemCreator()
                                .getTypeName(QuizController.currentQuestionType),
                                memberId),
                        new HighscoreRequestCallback(this));
    }
};
