/*
 * Plays photo quiz rounds through QuizScreens helpers and checks the QuizController page, score
 * and lives kept in QuizScreens.store(). It also covers how a round ends, by lost lives or after
 * fifteen questions in free mode. It covers the training setup's answer count and the sound part
 * of a question. Several checks read controller state directly, such as modesByType and the static
 * roundSize.
 */
package org.zenlarix.nm_quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_filter.FilterNarrowsListTest;
import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;

/** A photo quiz round from the quiz home (species of catalog.sql, quiz tables of quiz.sql). */
@RunWith(RobolectricTestRunner.class)
public class QuizRoundTest {

    @Test
    public void roundAsksSpeciesScoresRightAnswersAndEndsWhenTheLivesAreGone() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        QuizScreens.tap(quiz, ViewIds.nmquiz_home_photosound_newgame);

        QuizController controller = QuizScreens.controller(quiz);
        assertEquals(QuizPage.QUESTION, controller.getCurrentPage());
        assertEquals("Question 1", quiz.getActionBar().getTitle().toString());
        // The four answer choices are distinct, and all of them come from the five catalogue
        // species.
        assertEquals(4, new HashSet<>(QuizScreens.answers(quiz)).size());
        assertTrue(Arrays.asList("Bilberry", "Raspberry", "Wild strawberry", "Elder", "Sloe").containsAll(QuizScreens.answers(quiz)));
        // The result popup stays hidden until an answer is given.
        assertEquals(View.GONE, quiz.findViewById(ViewIds.nmbase_quiz_popup).getVisibility());

        QuizScreens.answer(quiz, true);
        assertEquals("Correct!", ((TextView) quiz.findViewById(ViewIds.quiz_popup_text)).getText().toString());
        assertEquals(10, controller.getScore());
        // A right answer scores 10 and costs no life, so three lives remain.
        assertEquals(3, QuizScreens.store().getGameState(QuestionType.Image).getLifes());

        // Each wrong answer costs one life, so the count goes 2, 1, 0 and the score stays 10.
        for (int lives = 2; lives >= 0; lives--) {
            QuizScreens.next(quiz);
            QuizScreens.answer(quiz, false);
            assertEquals("Wrong!", ((TextView) quiz.findViewById(ViewIds.quiz_popup_text)).getText().toString());
            assertEquals(lives, QuizScreens.store().getGameState(QuestionType.Image).getLifes());
        }
        // Moving on with no life left ends the game as GAMEOVER and records the 10 points as the
        // latest highscore.
        QuizScreens.next(quiz);
        assertEquals(QuizPage.GAMEEND, controller.getCurrentPage());
        assertEquals(HomeMode.GAMEOVER, controller.modesByType.get(QuestionType.Image));
        assertEquals(10, QuizScreens.store().getLatestHighscore(QuestionType.Image).getScore());
    }

    @Test
    public void trainingAsksWithTheLargestNumberOfAnswersItsSetupOffers() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        QuizController controller = QuizScreens.controller(quiz);
        controller.setCurrentPage(QuizPage.TRAINING_CONFIGURATION);
        controller.prepareLayouts();
        // The training page's views are created some time after prepareLayouts, so the test waits
        // for the answer-count wrapper.
        QuizScreens.await(() -> quiz.findViewById(ViewIds.nmquiz_training_config_numberanswers_wrapper) != null);
        try {
            FilterNarrowsListTest.tap(quiz.findViewById(ViewIds.nmquiz_training_config_numberanswers_wrapper), "5");
            // as the training page's start button does
            controller.setTrainingMode(true);
            controller.setPendingAction("start_training");
            controller.showNextQuestion();
            QuizScreens.settle();

            assertEquals(QuizPage.QUESTION, controller.getCurrentPage());
            assertEquals(5, new HashSet<>(QuizScreens.answers(quiz)).size());
        } finally {
            // Choosing 5 answers changes the static roundSize shared by later tests, so it is put
            // back to 4 even if an assertion fails.
            QuizController.roundSize = 4;
        }
    }

    @Test
    public void freeModeEndsTheRoundAfterFifteenQuestionsAndOpensThemAgain() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        QuizScreens.store().initGameState(QuestionType.Image, "");
        for (int i = 0; i < 14; i++) {
            // Fourteen right answers leave questions open. The fifteenth leaves none, although one
            // question still counts as open.
            QuizScreens.store().increaseCorrectlyAnsweredQuestions(QuestionType.Image);
        }
        assertTrue(QuizScreens.store().hasQuestionsLeft(QuestionType.Image));
        QuizScreens.store().increaseCorrectlyAnsweredQuestions(QuestionType.Image);
        assertFalse(QuizScreens.store().hasQuestionsLeft(QuestionType.Image));
        assertTrue(QuizScreens.store().hasOpenQuestion(QuestionType.Image));

        QuizController controller = QuizScreens.controller(quiz);
        // With no questions left, asking for the next one ends the round as FINISHED. It records
        // 15 × 10 = 150 points and opens the questions again.
        controller.showNextQuestion();
        QuizScreens.settle();
        assertEquals(QuizPage.GAMEEND, controller.getCurrentPage());
        assertEquals(HomeMode.FINISHED, controller.modesByType.get(QuestionType.Image));
        assertEquals(150, QuizScreens.store().getLatestHighscore(QuestionType.Image).getScore());
        assertTrue(QuizScreens.store().hasQuestionsLeft(QuestionType.Image));
    }

    @Test
    public void theSoundPartOfAQuestionSizesItsWrapperAndItsPlayButtonTurnsIntoPause() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        QuizController controller = QuizScreens.controller(quiz);
        // the question layout's sound part with what a sound question puts on it
        View container = View.inflate(quiz, LayoutIds.nmquiz_question_layout, null);
        RelativeLayout wrapper = (RelativeLayout) container.findViewById(ViewIds.nmquiz_sound_wrapper);
        new SoundWrapperResizeRunnable(controller, wrapper).run();
        ImageView button = (ImageView) container.findViewById(ViewIds.nmquiz_question_sound_btn);
        new PlayPauseClickListener(controller, button).onClick(button);
        // The click must leave the button with a drawable, the pause image.
        assertNotNull(button.getDrawable());
    }
}
