/*
 * Checks the community sightings grid and its scoped variants (by species, genus, member, liked,
 * and device-kept) against a local server filled with posts before each screen opens. Lists load
 * asynchronously, so each test waits on the grid adapter's count before checking it. The
 * shownCount helper opens the list activity an intent names, and is used to open scoped and
 * unscoped lists one after another. Through it the tests check that a scope set on one screen is
 * neither kept for the next screen nor lost when it is opened again.
 */
package org.zenlarix.nm_sightings.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;

import server.StandInServer;

/** Browsing the community's sightings, page by page, and the scoped variants. */
@RunWith(RobolectricTestRunner.class)
public class SightingsListTest {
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
    public void gridShowsTheNewestPageAndLoadingMoreAppendsTheLastPage() throws Exception {
        SightingsScreens.signIn("anna");
        // Twenty-five posts fill one page of 20 and part of a second.
        for (int i = 0; i < 25; i++) {
            SightingsScreens.post("anna", "sighting " + i, null, null, null);
        }
        NMSightings_StGv_SightingsListActivity list = Robolectric.buildActivity(NMSightings_StGv_SightingsListActivity.class).setup().get();
        // The first page holds 20 items, newest first, so item 0 is "sighting 24".
        SightingsScreens.await(() -> list.gridAdapter.getCount() == 20);
        assertEquals("sighting 24", ((Sighting) list.gridAdapter.getItem(0)).getText());
        // A tap on a community sighting opens its detail.
        list.gridAdapter.getView(0, null, list.gridView).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(NMSightings_DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(((Sighting) list.gridAdapter.getItem(0)).GetId(), opened.getIntExtra("nmsightings_sighting_id", 0));

        // The second page adds the remaining five; the oldest, "sighting 0", ends up last at index
        // 24.
        list.loadMore();
        SightingsScreens.await(() -> list.gridAdapter.getCount() == 25);
        assertEquals("sighting 0", ((Sighting) list.gridAdapter.getItem(24)).getText());
        // One more loadMore after the last page must add nothing; the list adapter still holds 25.
        list.loadMore();
        SightingsScreens.await(() -> true);
        assertEquals(25, list.listAdapter.getCount());
    }

    @Test
    public void speciesListShowsOnlyThatSpeciesSightings() throws Exception {
        SightingsScreens.signIn("anna");
        // The third argument is the species id; two different ids give the filter something to
        // leave out.
        SightingsScreens.post("anna", "bilberry", 12, null, null);
        SightingsScreens.post("anna", "rowan", 40, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class)
                .putExtra("nmsightings_only_species_sightings", 12);
        NMSightings_StGv_SightingsListActivity list = Robolectric.buildActivity(NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class, intent).setup().get();
        SightingsScreens.await(() -> list.gridAdapter.getCount() > 0);
        assertEquals(1, list.gridAdapter.getCount());
        assertEquals("bilberry", ((Sighting) list.gridAdapter.getItem(0)).getText());
    }

    @Test
    public void aGenusListOpenedAgainAfterAnUnscopedListShowsOnlyThatGenus() throws Exception {
        SightingsScreens.signIn("anna");
        // The sighting is posted as a raw multipart form so it can carry a genus and kingdom,
        // which post does not take.
        SightingsScreens.send("POST", "community/v2/sightings", "anna", "--*****mgd*****\r\nContent-Disposition: form-data; name=\"genus\"\r\n\r\nVaccinium\r\n"
                + "--*****mgd*****\r\nContent-Disposition: form-data; name=\"kingdom\"\r\n\r\nplantae\r\n--*****mgd*****--\r\n");
        SightingsScreens.post("anna", "rowan", null, null, null);
        Intent genus = new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class)
                .putExtra("nmsightings_only_genus_sightings", "Vaccinium").putExtra("nmsightings_only_kingdom_sightings", "plantae");
        // Scoped, then unscoped, then scoped again: the middle screen must not change what the
        // genus list shows.
        assertEquals(1, shownCount(genus));
        assertEquals(2, shownCount(new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class)));
        assertEquals(1, shownCount(genus));
    }

    @Test
    public void aMembersListOpenedAgainAfterTheWholeListShowsOnlyThatMember() throws Exception {
        int bert = SightingsScreens.signIn("bert");
        SightingsScreens.post("bert", "bert's", null, null, null);
        SightingsScreens.signIn("anna");
        SightingsScreens.post("anna", "anna's", null, null, null);
        Intent member = new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_SightingsListActivity.class)
                .putExtra("nmsightings_only_from_member_id", bert);
        // The member list is opened again after the whole list and must still show only that
        // member's one sighting.
        assertEquals(1, shownCount(member));
        assertEquals(2, shownCount(new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_SightingsListActivity.class)));
        assertEquals(1, shownCount(member));
    }

    /**
     * Builds whichever list activity the intent's component names, as the shared base type so its
     * grid adapter can be read. It waits until the grid holds at least one item, so it never
     * reports zero.
     */
    private static int shownCount(Intent intent) throws Exception {
        NMSightings_StGv_SightingsListActivity list = (NMSightings_StGv_SightingsListActivity) Robolectric
                .buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(NMSightings_StGv_SightingsListActivity.class), intent).setup().get();
        SightingsScreens.await(() -> list.gridAdapter.getCount() > 0);
        return list.gridAdapter.getCount();
    }

    @Test
    public void filterDialogMarksTheChosenFilterAndSort() throws Exception {
        // A species list starts with the filter ALL and the sort CREATED.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class)
                .putExtra("nmsightings_only_species_sightings", 12);
        // No sightings are needed; the dialog reflects the list's current filter and sort.
        NMSightings_StGv_SightingsListActivity list = Robolectric.buildActivity(NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class, intent).setup().get();
        shadowOf(list).clickMenuItem(ViewIds.menu_allsightings_listoperations);
        // Running the main looper commits the dialog fragment's transaction, so findFragmentByTag
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("nmsightings_dialog_filter")).getView();
        // Each chosen marker, the filter ALL and the sort by creation date, must be visible and
        // must carry an image.
        for (int chosen : new int[] {ViewIds.nmsightings_dialog_filter_all_img, ViewIds.nmsightings_dialog_filter_creationdate_img}) {
            ImageView check = (ImageView) dialog.findViewById(chosen);
            assertEquals(View.VISIBLE, check.getVisibility());
            assertNotNull(check.getDrawable());
        }
        // The marker of the sort that was not chosen stays gone.
        assertEquals(View.GONE, dialog.findViewById(ViewIds.nmsightings_dialog_filter_likecount_img).getVisibility());
    }

    @Test
    public void likedListShowsTheSightingsTheMemberLiked() throws Exception {
        SightingsScreens.signIn("bert");
        int liked = SightingsScreens.post("bert", "liked one", null, null, null);
        SightingsScreens.post("bert", "not liked", null, null, null);
        int anna = SightingsScreens.signIn("anna");
        // A like is posted with a form body that holds only its closing boundary.
        SightingsScreens.send("POST", "community/v2/sightings/" + liked + "/likes", "anna", "--*****mgd*****--\r\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMSightings_StGv_MemberLiked_SightingsListActivity.class)
                .putExtra("nmsightings_only_member_liked_sightings", anna);
        NMSightings_StGv_SightingsListActivity list = Robolectric.buildActivity(NMSightings_StGv_MemberLiked_SightingsListActivity.class, intent).setup().get();
        SightingsScreens.await(() -> list.gridAdapter.getCount() > 0);
        assertEquals(1, list.gridAdapter.getCount());
        assertEquals("liked one", ((Sighting) list.gridAdapter.getItem(0)).getText());
    }

    @Test
    public void mySightingsWithoutSignInShowTheOnesKeptOnTheDevice() throws Exception {
        // With no signed-in user, the member list falls back to the sightings kept on the device
        // and shows the not-logged-in toast.
        LoginManager.getInstance().clearUser(RuntimeEnvironment.getApplication());
        SightingsModule.getInstance().saveSighting(new Sighting(null, null, 0, "Kept here", null, null, null, new ArrayList(),
                false, null, 0, null, null, null, null, null, null, null, null, null));
        NMSightings_StGv_SightingsListActivity list = Robolectric.buildActivity(NMSightings_StGv_Member_SightingsListActivity.class).setup().get();
        SightingsScreens.await(() -> list.gridAdapter.getCount() == 1);
        assertEquals("Kept here", ((Sighting) list.gridAdapter.getItem(0)).getText());
        assertEquals(list.getString(StringResourceIds.not_logged_in), ShadowToast.getTextOfLatestToast());
    }
}
