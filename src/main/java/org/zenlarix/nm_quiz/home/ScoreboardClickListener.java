/*
 * Opens the high score page for one question type. Before switching, it writes the stored game
 * state, if any, and each stored highscore to the trace log. It then points the shared quiz
 * controller at the type, sets the page, and has the controller rebuild its layouts.
 */
package org.zenlarix.nm_quiz.home;

import android.view.View;

import java.util.ArrayList;

import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.Highscore;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;

class ScoreboardClickListener implements View.OnClickListener {
    final QuestionType questionType;
    final QuizHomePagerAdapter adapter;

    public ScoreboardClickListener(QuizHomePagerAdapter adapter, QuestionType questionType) {
        this.adapter = adapter;

        this.questionType = questionType;
    }

    public void onClick(View v) {

        // Only logging; nothing here changes what the page shows.
        if (QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(questionType) == true) {
            adapter.logger.trace("" + QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(questionType));
        }

        for (Highscore e : (ArrayList<Highscore>) QuizApp.getInstance().getConfig().getGameItemCreator().getAllHighscores(questionType)) {
            adapter.logger.trace(e.toString());
        }

        // The type is set first so the high score page is built for this type and not the one used
        // before.
        adapter.quizController.setQuestionType(questionType);

        // Switch to page
        adapter.quizController.setCurrentPage(QuizPage.HIGHSCORE);

        // Called after setCurrentPage so the rebuilt layouts belong to the new page.
        adapter.quizController.prepareLayouts();

    }
}
