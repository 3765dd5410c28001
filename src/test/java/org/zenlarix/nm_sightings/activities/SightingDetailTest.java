/*
 * Checks the detail screen of one sighting held on a local server: loading it, liking and unliking
 * it, commenting on it, pulling to refresh, and what happens when the server does not know the id.
 * Two static helpers are shared with other tests. open builds the screen for a sighting id, and
 * onServer reads that sighting back from the server so the tests can compare the screen with the
 * server.
 */
package org.zenlarix.nm_sightings.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;

import server.StandInServer;

/** One online sighting, liked, unliked, commented on and reported. */
@RunWith(RobolectricTestRunner.class)
public class SightingDetailTest {
    /**
     * Set fresh before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SightingsScreens.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The force-load extra has the screen fetch the sighting by id, and that loading is
     * asynchronous. Callers therefore wait for detail.sighting to be set before they read it.
     */
    static NMSightings_DetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMSightings_DetailActivity.class)
                .putExtra("nmsightings_sighting_id", id).putExtra("nmsightings_force_load_from_server", true);
        return Robolectric.buildActivity(NMSightings_DetailActivity.class, intent).setup().get();
    }

    /**
     * Reads the sighting straight from the server's sightings route and unwraps its "sighting"
     * object, which holds likes, comments and content.
     */
    static JSONObject onServer(int id) throws Exception {
        return new JSONObject(SightingsScreens.send("GET", "sightings/v2/sightings/" + id, null, null)).getJSONObject("sighting");
    }

    @Test
    public void detailShowsTheSightingAndTakesLikesUnlikesAndComments() throws Exception {
        SightingsScreens.signIn("bert");
        int id = SightingsScreens.post("bert", "Bilberries by the lake", null, null, null);
        // signIn returns the member id, which is later compared with the like's member_id.
        int anna = SightingsScreens.signIn("anna");
        NMSightings_DetailActivity detail = open(id);
        // The sighting arrives asynchronously, so nothing is read before it is set.
        SightingsScreens.await(() -> detail.sighting != null);
        assertEquals("Bilberries by the lake", SightingsScreens.text(detail, ViewIds.nmsighting_detail_node_text));

        // The first tap likes the sighting and the second tap, below, unlikes it.
        detail.findViewById(ViewIds.nmsighting_detail_like).performClick();
        SightingsScreens.await(() -> detail.sighting.getLikeCount() == 1);
        assertEquals(anna, onServer(id).getJSONArray("likes").getJSONObject(0).getInt("member_id"));

        // Unliking is answered with an empty body, which counts as done.
        detail.findViewById(ViewIds.nmsighting_detail_like).performClick();
        SightingsScreens.await(() -> detail.sighting.getLikeCount() == 0);
        assertEquals(0, onServer(id).getJSONArray("likes").length());

        ((EditText) detail.findViewById(ViewIds.nmsightings_detail_comments_edit)).setText("Lovely!");
        detail.findViewById(ViewIds.nmsightings_detail_submitcomment_btn).performClick();
        SightingsScreens.await(() -> detail.sighting.getCommentCount() == 1);
        assertEquals("Lovely!", onServer(id).getJSONArray("comments").getJSONObject(0).getString("text"));
    }

    @Test
    public void pullingToRefreshLoadsTheSightingAgain() throws Exception {
        SightingsScreens.signIn("bert");
        int id = SightingsScreens.post("bert", "Cloudberries", null, null, null);
        NMSightings_DetailActivity detail = open(id);
        SightingsScreens.await(() -> detail.sighting != null);
        // The comment is posted directly to the server, bypassing the screen, so only a refresh
        // can bring it onto the screen.
        SightingsScreens.send("POST", "community/v2/sightings/" + id + "/comments", "bert",
                "--*****mgd*****\r\nContent-Disposition: form-data; name=\"text\"\r\n\r\nRipe now\r\n--*****mgd*****--\r\n");

        // setRefreshing alone does not call the listener. The listener is therefore read from the
        // layout's private mListener field by reflection and called directly.
        detail.refreshLayout.setRefreshing(true);
        java.lang.reflect.Field listener = detail.refreshLayout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(detail.refreshLayout)).onRefresh();
        // Waiting for both the count and the end of refreshing shows that the screen reloaded and
        // cleared its indicator.
        SightingsScreens.await(() -> detail.sighting.getCommentCount() == 1 && !detail.refreshLayout.isRefreshing());
    }

    @Test
    public void aSightingTheServerDoesNotKnowIsReportedAsNotRefreshed() throws Exception {
        // The server knows no sighting with id 404.
        NMSightings_DetailActivity detail = open(404);
        SightingsScreens.await(() -> SightingsScreens.shownMessage(detail) != null);
        assertEquals(detail.getString(org.zenlarix.StringResourceIds.nmsightings_dialog_couldntrefresh), SightingsScreens.shownMessage(detail));
        // When the load fails, the screen keeps no sighting.
        assertTrue(detail.sighting == null);
    }
}
