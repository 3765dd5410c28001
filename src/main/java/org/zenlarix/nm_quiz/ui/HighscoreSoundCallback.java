/*
 * Handles the response to submitting the best Sound highscore the same way as the Image callback.
 * A non-null successful response passes the highscore to updateHighscore, and the quiz layouts are
 * prepared again whatever the outcome.
 */
package org.zenlarix.nm_quiz.ui;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;

class HighscoreSoundCallback implements ResponseHandler
{
    final HighscoreLoader owner;
    final Highscore highscore;

    HighscoreSoundCallback(final HighscoreLoader owner, final Highscore highscore)
    {
        this.owner = owner;
        this.highscore = highscore;
    }

    @Override
    public void onResponse(final ApiRequest request,
            final BaseResponse response)
    {
        if (response != null)
            if (response.isSuccess())
                QuizApp.getInstance().getConfig().getGameItemCreator().updateHighscore(this.highscore);
        this.owner.quiz.prepareLayouts();
    }
};
