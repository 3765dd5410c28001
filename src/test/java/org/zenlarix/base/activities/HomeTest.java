package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import server.NewsRoutes;
import server.StandInServer;

/** Job 2: home shows its header, favourites and recent sections and the news feed from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsSectionsAndTheServersNewsInFreeMode() throws Exception {
        ScreenTests.deviceId();
        StandInServer server = StandInServer.start(StandInServer.DEFAULT_PORT);
        NewsRoutes.register(server);
        try {
            ScreenTests.post(server.baseUrl() + "news/rss", "title=Bilberry+season&description=The+first+bilberries+are+ripe");
            NMBase_WelcomeActivity home = Robolectric.buildActivity(NMBase_WelcomeActivity.class).setup().get();

            assertEquals("Wild Plants", home.getTitle().toString());
            assertTrue(((LinearLayout) home.findViewById(ViewIds.nmbase_welcome_itemcontainer)).getChildCount() > 0);
            // FREE mode: no sightings on home
            assertEquals(0, ((LinearLayout) home.findViewById(ViewIds.nmbase_welcome_sightingscontainer)).getChildCount());
            ScreenTests.waitForText(home.findViewById(ViewIds.nmbase_welcome_newscontainer), "Bilberry season");
            ScreenTests.findText(home.findViewById(ViewIds.nmbase_welcome_newscontainer), "The first bilberries are ripe");
        } finally {
            server.stop();
        }
    }
}
