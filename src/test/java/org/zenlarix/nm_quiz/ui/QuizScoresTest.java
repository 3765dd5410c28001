/*
 * Plays photo quiz rounds against a local server with account and highscore routes. A new server
 * is started before each test; after each one the logged-in user is cleared and the server
 * stopped. playRound taps new game, answers the first question right and the next three wrong. The
 * guest test checks the local best score, that nothing was sent, and that registering opens login
 * with the extras needed to return. The member tests register and log in first, then wait for the
 * score upload and the leaderboard; the last one holds the lock on the HighscoreRoutes class for
 * two seconds while the member taps on.
 */
package org.zenlarix.nm_quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.activities.NMHomeActivity;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

import server.AccountRoutes;
import server.HighscoreRoutes;
import server.StandInServer;

/** The scores of ended rounds are stored, sent to the highscore server and read back as a leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class QuizScoresTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        AccountRoutes.register(server);
        HighscoreRoutes.register(server);
    }

    @After
    public void tearDown() {
        // Clearing the user before the server stops keeps a member logged in by one test from
        // turning the next test's guest into a member.
        LoginManager.getInstance().clearUser(RuntimeEnvironment.getApplication());
        server.stop();
    }

    /** Plays a round with one right and three wrong answers. */
    private static void playRound(NMBase_QuizNewActivity quiz) throws Exception {
        // Each round here has four questions: one answer, then next and answer three times.
        QuizScreens.tap(quiz, ViewIds.nmquiz_home_photosound_newgame);
        QuizScreens.answer(quiz, true);
        for (int i = 0; i < 3; i++) {
            QuizScreens.next(quiz);
            QuizScreens.answer(quiz, false);
        }
    }

    @Test
    public void aGuestsScoreStaysOnTheDeviceAndRegisteringLeadsToLogin() throws Exception {
        NMBase_QuizNewActivity quiz = QuizScreens.open();
        playRound(quiz);
        // For a guest, next after the last answer leads to the game end page.
        QuizScreens.next(quiz);
        assertEquals(QuizPage.GAMEEND, QuizScreens.controller(quiz).getCurrentPage());
        // One right answer in the round gives the best score of 10 checked here.
        assertEquals("Best score: 10", ((TextView) quiz.findViewById(ViewIds.nmquiz_gameend_bestpoints)).getText().toString());
        assertEquals(false, QuizScreens.store().getLatestHighscore(QuestionType.Image).isSentToServer());

        QuizScreens.tap(quiz, ViewIds.nmquiz_gameend_register_btn);
        Intent login = shadowOf(quiz).getNextStartedActivity();
        assertEquals(NMHomeActivity.class.getName(), login.getComponent().getClassName());
        // The default of -1 makes a missing extra fail; the int and the activity's class name tell
        // login where to return after registering.
        assertEquals(0, login.getIntExtra("nmlogin_came_from_submit_quiz_score", -1));
        assertEquals(NMBase_QuizNewActivity.class.getName(), login.getStringExtra("nmlogin_came_from_submit_quiz_score_activity"));
    }

    @Test
    public void aMembersScoreIsSentAndTheLeaderboardShowsIt() throws Exception {
        // The account is registered on the server through the app's own HttpRequest, and the same
        // user is then set locally, so the quiz plays as a logged-in member.
        new HttpRequest(server.baseUrl() + "api/login/register", HttpMethods.POST).addParam("username", "quizzer")
                .addParam("password", "secret22").addParam("email", "quiz@example.org").addParam("firstname", "Quiz").execute();
        LoginManager.getInstance().setUser(RuntimeEnvironment.getApplication(),
                new NMUser("quizzer", "quiz@example.org", "secret22", 1, false, "Quiz", "", "DE", 1980, "w", null, null));

        NMBase_QuizNewActivity quiz = QuizScreens.open();
        playRound(quiz);
        // The assert repeats the awaited condition, so the test fails here if it never became
        // true.
        QuizScreens.await(() -> QuizScreens.store().getLatestHighscore(QuestionType.Image).isSentToServer());
        assertTrue(QuizScreens.store().getLatestHighscore(QuestionType.Image).isSentToServer());

        // For a member, next after the round leads to the highscore page rather than the game end
        // page.
        QuizScreens.next(quiz);
        // The list exists only once the highscore page is shown, and fills only after the
        // leaderboard comes back from the server.
        QuizScreens.await(() -> quiz.findViewById(ViewIds.nmquiz_highscore_list) != null
                && ((ListView) quiz.findViewById(ViewIds.nmquiz_highscore_list)).getCount() > 0);
        assertEquals(QuizPage.HIGHSCORE, QuizScreens.controller(quiz).getCurrentPage());
        ListView ranks = (ListView) quiz.findViewById(ViewIds.nmquiz_highscore_list);
        assertEquals(1, ranks.getCount());
        // getView builds row 0 straight from the adapter, with no layout pass needed.
        android.view.View row = ranks.getAdapter().getView(0, null, ranks);
        assertEquals("Quiz", ((TextView) row.findViewById(ViewIds.nmia_rankitem_membername)).getText().toString());
        // The row shows the member's first name and the round's 10 points.
        assertEquals("10", ((TextView) row.findViewById(ViewIds.nmia_rankitem_points)).getText().toString());
    }

    @Test
    public void continuingBeforeASlowServerTookTheScoreLeavesNoLoadingLayer() throws Exception {
        new HttpRequest(server.baseUrl() + "api/login/register", HttpMethods.POST).addParam("username", "quizzer")
                .addParam("password", "secret22").addParam("email", "quiz@example.org").addParam("firstname", "Quiz").execute();
        LoginManager.getInstance().setUser(RuntimeEnvironment.getApplication(),
                new NMUser("quizzer", "quiz@example.org", "secret22", 1, false, "Quiz", "", "DE", 1980, "w", null, null));

        NMBase_QuizNewActivity quiz = QuizScreens.open();
        QuizScreens.tap(quiz, ViewIds.nmquiz_home_photosound_newgame);
        QuizScreens.answer(quiz, true);
        for (int i = 0; i < 2; i++) {
            QuizScreens.next(quiz);
            QuizScreens.answer(quiz, false);
        }
        // After two answers and this next, the round is at its fourth and last question.
        QuizScreens.next(quiz);
        // The server takes the last score only after two seconds; the member taps on before that.
        CountDownLatch busy = new CountDownLatch(1);
        // The thread takes the lock on the HighscoreRoutes class and holds it for two seconds; the
        // latch makes sure it holds the lock before the last answer is given.
        new Thread(() -> {
            synchronized (HighscoreRoutes.class) {
                busy.countDown();
                try { Thread.sleep(2000); } catch (InterruptedException e) { }
            }
        }).start();
        busy.await();
        // This answer ends the round and starts the score upload, which has to wait for the lock;
        // next is tapped while it still waits.
        QuizScreens.answer(quiz, false);
        QuizScreens.next(quiz);
        QuizScreens.await(() -> QuizScreens.controller(quiz).getCurrentPage() == QuizPage.HIGHSCORE);
        assertEquals(QuizPage.HIGHSCORE, QuizScreens.controller(quiz).getCurrentPage());
        // Once the highscore page is reached, the loading layer must be hidden even though the
        // upload was slow.
        assertEquals(android.view.View.GONE, quiz.GetLoadingLayer().getVisibility());
    }
}
