package org.zenlarix.nm_quiz.ui;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;

/**
 * Marks the image best score as sent only on a successful response. Null or failed responses leave
 * it unsent, so the next highscore load sends it again. prepareLayouts runs in every case.
 */
class HighscoreImageCallback implements ResponseHandler
{
    final HighscoreLoader owner;
    final Highscore       image;

    HighscoreImageCallback(final HighscoreLoader owner, final Highscore image)
    {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onResponse(final ApiRequest request,
            final BaseResponse response)
    {
        if (response != null)
            if (response.isSuccess())
                QuizApp.getInstance()
                        .getConfig()
                        .getGameItemCreator()
                        .updateHighscore(this.image);
        this.owner.quiz.prepareLayouts();
    }
};
