/*
 * Robolectric tests of the sign-in and forgotten-password screens. setUp registers one member, and
 * the tests reuse its name, password and address. The two private signIn helpers open
 * NMValidationActivity with a given intent, fill the username and password fields, click the
 * sign-in button and return the screen without waiting. Each test then waits for what it expects,
 * either the stored login or a shown message. The intent variant lets a test add extras that
 * change which screen follows a successful sign-in.
 */
package org.zenlarix.nm_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_QuizNewActivity;
import org.zenlarix.nm_login.activities.NMForgetPasswordActivity;
import org.zenlarix.nm_login.activities.NMUserActivity;
import org.zenlarix.nm_login.activities.NMValidationActivity;
import org.zenlarix.nm_login.data.NMUser;

import server.AccountRoutes;

/** Sign in with username and password, the answers to empty fields and a wrong password, and a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        LoginFlow.start();
        LoginFlow.registerMember("annlee", "secret1", "ann@example.org");
    }

    @After
    public void tearDown() {
        LoginFlow.stop();
    }

    private NMValidationActivity signIn(String username, String password) {
        return signIn(new Intent(), username, password);
    }

    private NMValidationActivity signIn(Intent intent, String username, String password) {
        NMValidationActivity screen = LoginFlow.open(NMValidationActivity.class, intent).get();
        ((EditText) screen.findViewById(ViewIds.nmvalidation_username)).setText(username);
        ((EditText) screen.findViewById(ViewIds.nmvalidation_pw)).setText(password);
        screen.findViewById(ViewIds.nmvalidation_anmeldenbtn).performClick();
        return screen;
    }

    @Test
    public void signInStoresTheMemberAndOpensTheProfile() throws Exception {
        NMValidationActivity screen = signIn("annlee", "secret1");
        // Sign-in completes asynchronously, so the test waits for the stored login before it reads
        // the user and the next started activity.
        LoginFlow.await(() -> LoginManager.getInstance().isLoggedIn(screen));

        NMUser user = LoginManager.getInstance().loadData(screen);
        assertEquals("annlee", user.getUsername());
        assertEquals("secret1", user.getPassword());
        // Only the prefix is checked, so any session value after sessionid= passes.
        assertTrue(user.getCookie().startsWith("sessionid="));
        assertEquals(NMUserActivity.class.getName(), LoginFlow.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void signInFromTheQuizReturnsToItsHighscores() throws Exception {
        // These extras mark a sign-in that began at the quiz's score submission. The second extra
        // names the activity to return to, so the test expects that quiz activity, with
        // nmquiz_came_from_login set to true, instead of the profile.
        Intent fromQuiz = new Intent().putExtra("nmlogin_came_from_submit_quiz_score", 0)
                .putExtra("nmlogin_came_from_submit_quiz_score_activity", NMBase_QuizNewActivity.class.getName());
        NMValidationActivity screen = signIn(fromQuiz, "annlee", "secret1");
        LoginFlow.await(() -> LoginManager.getInstance().isLoggedIn(screen));

        Intent quiz = LoginFlow.nextStarted(screen);
        assertEquals(NMBase_QuizNewActivity.class.getName(), quiz.getComponent().getClassName());
        assertTrue(quiz.getBooleanExtra("nmquiz_came_from_login", false));
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() throws Exception {
        NMValidationActivity screen = signIn("annlee", "wrong-pw");
        // The refusal text comes back from the server, so the test waits for a shown message. The
        // login state must then still be unset.
        LoginFlow.await(() -> LoginFlow.message(screen) != null);

        assertEquals("Wrong username or password.", LoginFlow.message(screen));
        assertFalse(LoginManager.getInstance().isLoggedIn(screen));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() throws Exception {
        // Nothing is awaited here: the check runs right after the click, so the refusal must be
        // shown at once. The expected text is the app's own string resource, not a server answer.
        NMValidationActivity screen = signIn("", "");

        assertEquals(screen.getString(org.zenlarix.StringResourceIds.nmlogin_dialog_loginwrong), LoginFlow.message(screen));
    }

    @Test
    public void forgottenPasswordIsSentToTheAccountsAddress() throws Exception {
        NMForgetPasswordActivity screen = LoginFlow.open(NMForgetPasswordActivity.class, new Intent()).get();
        ((EditText) screen.findViewById(ViewIds.nmforgetpw_email_edit)).setText("ann@example.org");
        screen.findViewById(ViewIds.nmforgetpw_send_btn).performClick();
        LoginFlow.await(() -> LoginFlow.message(screen) != null);

        assertEquals("A new password has been sent to ann@example.org.", LoginFlow.message(screen));
        // The last entry in AccountRoutes.resets belongs to the latest reset request. It shows the
        // request reached the server with the address that was typed.
        assertEquals("ann@example.org", AccountRoutes.resets.get(AccountRoutes.resets.size() - 1));
    }
}
