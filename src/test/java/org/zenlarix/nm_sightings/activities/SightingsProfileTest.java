/*
 * Checks a member's profile and the full-screen view of a sighting's photo against a local server.
 * The profile is opened for a member who posted two sightings, while another member is signed in.
 * It must show the name, a labelled count and the number 2. The photo test goes from the detail
 * screen to the full-screen activity, using the intent the detail screen started.
 */
package org.zenlarix.nm_sightings.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;

import server.StandInServer;

/** A member's profile with the member's sightings count, and a sighting's photo full screen. */
@RunWith(RobolectricTestRunner.class)
public class SightingsProfileTest {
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

    @Test
    public void profileShowsTheMembersNameAndSightings() throws Exception {
        // The profile is opened for this member, while a different member is the signed-in one.
        int bert = SightingsScreens.signIn("bert");
        SightingsScreens.post("bert", "one", null, null, null);
        SightingsScreens.post("bert", "two", null, null, null);
        SightingsScreens.signIn("anna");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMSightings_ProfileActivity.class).putExtra("nmsightings_member_id", bert);
        NMSightings_ProfileActivity profile = Robolectric.buildActivity(NMSightings_ProfileActivity.class, intent).setup().get();
        // The count arrives asynchronously; the wait ends once its text contains "2".
        SightingsScreens.await(() -> SightingsScreens.text(profile, ViewIds.nmsightings_profile_sightingscount_txt).contains("2"));
        assertEquals("bert", SightingsScreens.text(profile, ViewIds.nmsightings_profile_username_txt));
        // The count is labelled, not a bare number.
        android.view.ViewGroup count = profile.findViewById(ViewIds.nmsightings_profile_sightingscount_wrapper);
        // The wrapper's first child is the label, the text from the string resource
        // nmsightings_madesighting.
        assertEquals(profile.getString(org.zenlarix.StringResourceIds.nmsightings_madesighting),
                ((android.widget.TextView) count.getChildAt(0)).getText().toString());
    }

    @Test
    public void theDetailsPhotoOpensFullScreen() throws Exception {
        SightingsScreens.signIn("bert");
        // The extra last argument gives the sighting a photo body, so the detail image has
        // something to open.
        int id = SightingsScreens.post("bert", "Rowan berries", null, null, null, "jpeg bytes");
        NMSightings_DetailActivity detail = SightingDetailTest.open(id);
        SightingsScreens.await(() -> detail.sighting != null);
        detail.findViewById(ViewIds.nmsighting_detail_img).performClick();

        Intent photo = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        // The full-screen intent carries the sighting's id as its object id.
        assertEquals(id, photo.getIntExtra("nmsightings_photoview_fullscreen_objid", 0));
        NMSightings_PhotoViewFullscreenActivity pager = Robolectric.buildActivity(NMSightings_PhotoViewFullscreenActivity.class, photo).setup().get();
        // The activity stays open and shows the sighting's text as its title.
        assertEquals(false, pager.isFinishing());
        assertEquals("Rowan berries", SightingsScreens.text(pager, ViewIds.nmsightings_photoview_fullscreen_title));
    }
}
