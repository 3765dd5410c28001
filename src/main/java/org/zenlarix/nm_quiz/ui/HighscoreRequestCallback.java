/*
 * Forwards the leaderboard response, which may be null, together with its request to
 * HighscoreUiUpdater on the activity's UI thread, since that code adds views. When the quiz
 * context is not a Base_ActionBar_Activity the response is dropped and no list is built.
 */
package org.zenlarix.nm_quiz.ui;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class HighscoreRequestCallback implements ResponseHandler
{
    final HighscoreLoader owner;

    HighscoreRequestCallback(final HighscoreLoader owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(final ApiRequest request,
            final BaseResponse response)
    {
        if (this.owner.quiz.context instanceof Base_ActionBar_Activity)
            ((Base_ActionBar_Activity) this.owner.quiz.context).runOnUiThread(new HighscoreUiUpdater(
                    this, response, request));
    }
};
