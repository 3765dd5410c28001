/*
 * Signs in through the home screen's Facebook button while LoginFlow runs, then checks what is
 * stored for the member and which screen opens next. It then shares a link and a friend-wall post
 * through the activity's FacebookManager. LoginFlow.start and LoginFlow.stop bracket each test.
 * The link share is awaited, while the friend-wall post is checked straight after the call.
 */
package org.zenlarix.nm_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.facebook.model.GraphObject;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;
import org.zenlarix.nm_facebook.request_objects.PostStatus_OnFriendsWall_Request;
import org.zenlarix.nm_facebook.request_objects.PostLink_OnUsersWall_Request;
import org.zenlarix.nm_login.activities.NMHomeActivity;
import org.zenlarix.nm_login.activities.NMUserActivity;
import org.zenlarix.nm_login.data.NMUser;

/** Sign in with Facebook from home: the Facebook token goes to the server's Facebook login, which answers the member; then a link and a post on a friend's wall are shared. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    @Before
    public void setUp() throws Exception {
        LoginFlow.start();
    }

    @After
    public void tearDown() {
        LoginFlow.stop();
    }

    @Test
    public void facebookSignInStoresTheMemberWithItsSession() throws Exception {
        NMHomeActivity home = LoginFlow.open(NMHomeActivity.class, new Intent()).get();
        ((ViewGroup) home.findViewById(ViewIds.nmhome_signinwithfacebook)).getChildAt(0).performClick();
        LoginFlow.await(() -> LoginManager.getInstance().isLoggedIn(home));

        NMUser user = LoginManager.getInstance().loadData(home);
        assertTrue(user.isFacebookUser());
        assertTrue(user.getCookie().startsWith("sessionid="));
        // The stored session cookie must be the same value the application sends as its Cookie
        // header.
        assertEquals(user.getCookie(), BaseApplication.getInstance().getRequestHeaders().get("Cookie"));
        assertEquals(NMUserActivity.class.getName(), LoginFlow.nextStarted(home).getComponent().getClassName());

        FacebookManager facebook = home.getFaceBookManager();
        // true means the action was accepted. It then stays POST_LINK until the share completes
        // and is reset to NONE.
        assertTrue(facebook.setAndStartPendingAction(new PostLink_OnUsersWall_Request("Look", "http://127.0.0.1/s/1", "Sighting")));
        assertEquals(FacebookManager.PendingAction.POST_LINK, facebook.GetLastPendingAction());
        LoginFlow.await(() -> facebook.GetLastPendingAction() == FacebookManager.PendingAction.NONE);
        assertEquals(FacebookManager.PendingAction.NONE, facebook.GetLastPendingAction());

        // A post on a friend's wall through the feed dialog finishes and clears the request.
        GraphUser friend = (GraphUser) GraphObject.Factory.create();
        friend.setProperty("id", "2");
        assertTrue(facebook.setAndStartPendingAction(new PostStatus_OnFriendsWall_Request(friend)));
        // No await is needed here: the action is already NONE right after the call returns.
        assertEquals(FacebookManager.PendingAction.NONE, facebook.GetLastPendingAction());
    }
}
