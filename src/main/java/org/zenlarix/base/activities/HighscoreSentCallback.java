/*
 * Handles the server's reply to sending one highscore: only a non-null response that reports
 * success makes the game item creator update that highscore. Failures and null replies leave it
 * untouched.
 */
package org.zenlarix.base.activities;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;

class HighscoreSentCallback implements ResponseHandler {
    final NMBase_QuizNewActivity activity;
    /**
     * The score that was sent, passed on unchanged to updateHighscore.
     */
    final Highscore highscore;

    HighscoreSentCallback(NMBase_QuizNewActivity activity, Highscore highscore) {
        this.activity = activity;
        this.highscore = highscore;
    }

    @Override
    public void onResponse(ApiRequest request, BaseResponse response) {
        if (response != null && response.isSuccess()) {
            // the server took the highscore: store it as sent
            QuizApp.getInstance().getConfig().getGameItemCreator().updateHighscore(highscore);
        }
    }
}
