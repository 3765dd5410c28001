/*
 * Checks the quiz home page around an unfinished and a finished game. Answering, leaving with back
 * and continuing must keep the score and question number. Ending a game through lost lives must
 * hide the resume button and show last score, best score and performance. The second test seeds a
 * highscore through QuizScreens.store() and rebuilds the home page to read the performance.
 */
package org.zenlarix.nm_quiz.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_quiz.model.Highscore;

/** The quiz home: start a game, leave it, continue it, and the results of past rounds. */
@RunWith(RobolectricTestRunner.class)
public class QuizHomeTest {

    private static String text(NMBase_QuizNewActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOffersToContinueAnOpenGameAndShowsTheScoresOfEndedOnes() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        QuizController controller = QuizScreens.controller(quiz);
        // Before any game has been played there is nothing to continue, so resume is hidden.
        assertEquals(View.GONE, quiz.findViewById(ViewIds.nmquiz_home_photosound_resumegame).getVisibility());

        QuizScreens.tap(quiz, ViewIds.nmquiz_home_photosound_newgame);
        QuizScreens.answer(quiz, true);
        // Back from a question returns to home with the game left open, which makes resume
        // visible.
        quiz.onBackPressed();
        QuizScreens.settle();
        assertEquals(QuizPage.HOME, controller.getCurrentPage());
        assertEquals(View.VISIBLE, quiz.findViewById(ViewIds.nmquiz_home_photosound_resumegame).getVisibility());

        QuizScreens.tap(quiz, ViewIds.nmquiz_home_photosound_resumegame);
        assertEquals(QuizPage.QUESTION, controller.getCurrentPage());
        assertEquals("Question 2", quiz.getActionBar().getTitle().toString());
        // The resumed game keeps its 10 points from the one right answer and goes on with the
        // second question.
        assertEquals(10, controller.getScore());

        // After the right answer three lives remain, and three wrong answers use them all, ending
        // the game.
        for (int i = 0; i < 3; i++) {
            QuizScreens.answer(quiz, false);
            QuizScreens.next(quiz);
        }
        controller.setCurrentPage(QuizPage.HOME);
        // Setting the page alone does not redraw. prepareLayouts rebuilds the home views, and
        // settle lets them finish.
        controller.prepareLayouts();
        QuizScreens.settle();
        assertEquals(View.GONE, quiz.findViewById(ViewIds.nmquiz_home_photosound_resumegame).getVisibility());
        assertEquals("10", text(quiz, ViewIds.nmquiz_home_photosound_lastscore_txt));
        assertEquals("10", text(quiz, ViewIds.nmquiz_home_photosound_highscore_txt));
        // One right answer out of four is 10 of 40 points, shown as "25%".
        assertEquals("25%", text(quiz, ViewIds.nmquiz_home_photosound_performance_txt));
        assertEquals(0, QuizScreens.store().getGameState(QuestionType.Image).getLifes());
    }

    @Test
    public void aLongRecordWithFewWrongAnswersShowsFullPerformance() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        // 57 right and 3 wrong: 600 points in all, 30 of them lost
        QuizScreens.store().addHighscore(new Highscore("me", 57, new Date(), QuestionType.Image, 3, 0));
        QuizController controller = QuizScreens.controller(quiz);
        controller.setCurrentPage(QuizPage.HOME);
        controller.prepareLayouts();
        QuizScreens.settle();
        // 570 of 600 points would give 95%, yet the screen must show 100% for this record.
        assertEquals("100%", text(quiz, ViewIds.nmquiz_home_photosound_performance_txt));
    }
}
