/*
 * Robolectric tests that run with one member registered and signed in through LoginFlow in setUp,
 * and check two paths. A click on the drawer's user area starts NMUserActivity. The logout button
 * on NMUserActivity clears the stored login, removes the Authorization header from
 * BaseApplication's request headers and starts NMHomeActivity. Each test finds the started screen
 * by reading the next intent started by the activity it clicked.
 */
package org.zenlarix.nm_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_WelcomeActivity;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_login.activities.NMHomeActivity;
import org.zenlarix.nm_login.activities.NMUserActivity;

/** The drawer's profile and logout from the profile screen, and the signed-in member's credentials on the other parts' requests. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() throws Exception {
        // The order matters: start comes first, and the member must be registered before signing
        // in with the same name and password.
        LoginFlow.start();
        LoginFlow.registerMember("frida", "secret66", "frida@example.org");
        LoginFlow.signIn("frida", "secret66");
    }

    @After
    public void tearDown() {
        LoginFlow.stop();
    }

    @Test
    public void theDrawersUserAreaOpensTheMembersProfile() {
        NMBase_WelcomeActivity home = LoginFlow.open(NMBase_WelcomeActivity.class, new Intent()).get();
        home.findViewById(ViewIds.drawer_left_userlogin_wrapper).performClick();
        assertEquals(NMUserActivity.class.getName(), LoginFlow.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theMembersRequestsCarryItsCredentialsUntilLogout() throws Exception {
        // The headers are read before logout so the same Authorization entry can be checked as
        // present here and as gone after the click. The map is a raw HashMap, hence the cast to
        // String.
        HashMap headers = BaseApplication.getInstance().getRequestHeaders();
        assertTrue(((String) headers.get("Authorization")).startsWith("Basic "));

        NMUserActivity profile = LoginFlow.open(NMUserActivity.class, new Intent()).get();
        profile.findViewById(ViewIds.nmuser_abmeldenbtn).performClick();

        // One click is checked for three separate effects: the stored login state, the request
        // headers and the screen started next.
        assertFalse(LoginManager.getInstance().isLoggedIn(profile));
        assertNull(BaseApplication.getInstance().getRequestHeaders().get("Authorization"));
        assertEquals(NMHomeActivity.class.getName(), LoginFlow.nextStarted(profile).getComponent().getClassName());
    }
}
