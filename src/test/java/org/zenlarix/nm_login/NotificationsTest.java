/*
 * Robolectric tests of a signed-in member's notifications screen and devices page. setUp registers
 * and signs in a member and keeps its id in member. The first test uses that id to create
 * notifications through AccountRoutes.notify before the screen opens. The list fills
 * asynchronously, so the test waits for the adapter, and then for the server's seen flag, before
 * asserting. The devices test checks only what the WebView was asked to load: a URL under the
 * server's base URL and a Basic Authorization header.
 */
package org.zenlarix.nm_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.activities.NMBase_WebviewActivity;
import org.zenlarix.nm_login.activities.NMDevicesActivity;
import org.zenlarix.nm_login.activities.NMNotificationsActivity;

import server.AccountRoutes;

/** The notifications list, newest first, marking one seen when opened; the devices page. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * The signed-in member's id, read in setUp; the notifications the tests create are addressed
     * to it.
     */
    private int member;

    @Before
    public void setUp() throws Exception {
        LoginFlow.start();
        LoginFlow.registerMember("emil", "secret55", "emil@example.org");
        LoginFlow.signIn("emil", "secret55");
        member = LoginManager.getInstance().loadData(LoginFlow.app()).GetId();
    }

    @After
    public void tearDown() {
        LoginFlow.stop();
    }

    @Test
    public void notificationsAreListedAndOpenedOneMarkedSeen() throws Exception {
        // Two notifications are created, the text message second. Because row 0 is then tapped and
        // the message is expected, the list must show the newest first. The value notify returns
        // is the id that seen() is asked about.
        AccountRoutes.notify(member, "like_sighting", 12, "", 3, "Fritz");
        int message = AccountRoutes.notify(member, "text_message", 0, "<b>Welcome</b>", 1, "Team");
        NMNotificationsActivity screen = LoginFlow.open(NMNotificationsActivity.class, new Intent()).get();
        ListView list = (ListView) screen.findViewById(ViewIds.nmlogin_notifications_content);
        // The adapter is set only once the list has loaded; waiting for it keeps getCount from
        // running on a null adapter.
        LoginFlow.await(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Marking a notification seen reaches the server, so the test waits until the server has
        // recorded it before asserting.
        LoginFlow.await(() -> AccountRoutes.seen(message));

        assertTrue(AccountRoutes.seen(message));
        Intent opened = LoginFlow.nextStarted(screen);
        assertEquals(NMBase_WebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("<b>Welcome</b>", opened.getStringExtra("nmwebview_html_content"));
    }

    @Test
    public void theDevicesPageIsLoadedWithTheRequestHeaders() throws Exception {
        NMDevicesActivity screen = LoginFlow.open(NMDevicesActivity.class, new Intent()).get();
        WebView page = (WebView) screen.findViewById(ViewIds.nmlogin_devices_webview);

        assertEquals(LoginFlow.server.baseUrl() + "licences/nm/details/view", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization").startsWith("Basic "));
    }
}
