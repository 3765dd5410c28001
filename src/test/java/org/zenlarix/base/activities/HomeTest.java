/*
 * Drives the home screen under Robolectric, either against a local server that the test fills with
 * news by posting to it, or with no server and a feed file already in the app's files folder. The
 * first test seeds a news item and one recent entry, builds the welcome activity and checks its
 * sections and news. It then walks every row of the left drawer, going into sub menus and backing
 * out, and collects the class names of the activities started. The click helper empties the
 * started-activity queue after each tap, so each tap reports only what it started itself.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.recent.DetailLogger;
import server.NewsRoutes;
import server.StandInServer;

/** Home shows its header, favourites and recent sections and the news feed from the server; its menu opens every screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsSectionsAndTheServersNewsInFreeMode() throws Exception {
        // The app is prepared before the server starts, and the news item is posted before the
        // activity is built, so the feed that home loads already holds it.
        ScreenTests.start();
        StandInServer server = StandInServer.start(StandInServer.DEFAULT_PORT);
        NewsRoutes.register(server);
        try {
            ScreenTests.post(server.baseUrl() + "news/rss", "title=Bilberry+season&description=The+first+bilberries+are+ripe");
            // Recording detail 2 as recently seen gives home an entry for its recently seen
            // section, the third child counted below.
            DetailLogger.recordRecent(2, RuntimeEnvironment.getApplication());
            NMBase_WelcomeActivity home = Robolectric.buildActivity(NMBase_WelcomeActivity.class).setup().get();
            // the menu opens by itself on the first visit only
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(NMBase_WelcomeActivity.class));

            assertEquals("Wild Plants", home.getActionBar().getTitle().toString());
            LinearLayout items = (LinearLayout) home.findViewById(ViewIds.nmbase_welcome_itemcontainer);
            assertEquals(3, items.getChildCount()); // header, favourites (the defaults), recently seen
            ScreenTests.findText(items, "Favourites").getText();
            ScreenTests.findText(items, "Recently seen").getText();
            // FREE mode: no sightings on home
            assertEquals(0, ((LinearLayout) home.findViewById(ViewIds.nmbase_welcome_sightingscontainer)).getChildCount());
            // The news arrives after setup, so the title is polled for; the description is then
            // found directly in the same container.
            ScreenTests.waitForText(home.findViewById(ViewIds.nmbase_welcome_newscontainer), "Bilberry season");
            ScreenTests.findText(home.findViewById(ViewIds.nmbase_welcome_newscontainer), "The first bilberries are ripe");

            // the left menu opens every top-level screen, directly or from its sub menu
            LinearLayout menu = (LinearLayout) home.findViewById(ViewIds.drawer_left_content);
            // The back button is visible only while a sub menu is shown, so the loops below use
            // its visibility to tell a sub menu from the root list.
            View back = home.findViewById(ViewIds.drawer_left_backbtn);
            Set<String> opened = new HashSet<>();
            // roots is read once. Each root row is clicked; if that opened a sub menu, every sub
            // row is clicked too. Back is then pressed until the root list returns, and the row
            // count must equal roots again, so every pass starts from the same list. Rows that
            // open a sub menu add null to the set, which the checks below never look for.
            for (int root = 0, roots = menu.getChildCount(); root < roots; root++) {
                opened.add(click(menu.getChildAt(root)));
                for (int sub = 0; back.getVisibility() == View.VISIBLE && sub < menu.getChildCount(); sub++) {
                    opened.add(click(menu.getChildAt(sub)));
                }
                while (back.getVisibility() == View.VISIBLE) {
                    back.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(roots, menu.getChildCount());
            }
            // Each listed top-level screen must have been started by some row; the package prefix
            // is added at the check, and the screen name is the failure message.
            for (String screen : new String[] {"base.activities.NMBase_IntroActivity", "base.activities.NMBase_GuideActivity",
                    "base.activities.NMBase_QuizActivity", "image_advisor.activities.StartActivity",
                    "nm_sightings.activities.NMSightings_StGv_SightingsListActivity", "nm_login.activities.NMUserActivity",
                    "base.activities.NMBase_LanguageActivity", "base.fullscreen_intro.NMBase_FullscreenIntroActivity",
                    "base.activities.NMBase_ContactActivity", "base.activities.NMBase_CreditsActivity", "base.activities.NMBase_MoreActivity"}) {
                assertTrue(screen, opened.contains("org.zenlarix." + screen));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewsItemWithoutLinkOrTextTakesNoneFromTheItemBeforeIt() throws Exception {
        ScreenTests.start();
        // no server runs: home shows the feed kept from the last download
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "rss.xml").toPath(), ("<rss version=\"2.0\"><channel><title>News</title>"
                + "<item><title>Bilberry season</title><link>http://127.0.0.1/bilberries</link><description>The first bilberries are ripe</description></item>"
                + "<item><title>Shop closed</title></item></channel></rss>").getBytes("UTF-8"));
        NMBase_WelcomeActivity home = Robolectric.buildActivity(NMBase_WelcomeActivity.class).setup().get();
        // The parent of the "Shop closed" title is its item row. An empty description and no click
        // listener show that neither the bilberry item's text nor its link carried over.
        View closed = (View) ScreenTests.waitForText(home.findViewById(ViewIds.nmbase_welcome_newscontainer), "Shop closed").getParent();
        assertEquals("", ((TextView) closed.findViewById(ViewIds.rss_description)).getText().toString());
        assertFalse(closed.hasOnClickListeners());
    }

    /** Clicks a menu row and returns the screen it started (or null when it opened a sub menu). */
    private static String click(View row) {
        // After the tap, two seconds of looper time let delayed starts happen. The first started
        // intent is kept and the empty loop drains any others, so they cannot show up as the next
        // row's result. Null means nothing was started.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return started == null ? null : started.getComponent().getClassName();
    }
}
