/*
 * Checks the browsing side against the test server through AdvisorFlow: requests posted over HTTP
 * appear on the start screen, in "My requests", in the full list with its filter dialog and in the
 * detail screen. A comment is sent from the detail screen, and votes are cast both through the
 * vote screen and as a raw request. The author then accepts a species and takes it back through
 * the vote comment list. The server's species list is also checked to reach the settings store and
 * the sightings species picker. The tests share AdvisorState, which the screens fill and the waits
 * read, so most steps wait on that state or on the server's answer before asserting.
 */
package org.zenlarix.image_advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import org.zenlarix.DrawableIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.activities.CreateVoteActivity;
import org.zenlarix.image_advisor.activities.StartActivity;
import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;
import org.zenlarix.image_advisor.activities.SubmissionListRefreshActivity;
import org.zenlarix.image_advisor.activities.VoteCommentListActivity;
import org.zenlarix.image_advisor.request_helper.request_data.VoteSubmitRequest;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.ArgumentRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.activities.NMSightings_SpeciesListActivity;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.https.HttpMethods;

/** Requests are listed and shown, commented on, voted for, accepted and un-accepted; also the system options. */
@RunWith(RobolectricTestRunner.class)
public class SubmissionBrowseTest {

    @Before
    public void setUp() throws Exception {
        // AdvisorFlow must be started before any sign-in, post or screen in the tests.
        AdvisorFlow.start();
    }

    @After
    public void tearDown() {
        AdvisorFlow.stop();
    }

    @Test
    public void theStartScreenLoadsTheRequestsAndTheDetailTakesAComment() throws Exception {
        AdvisorFlow.signIn("anna");
        // The request is posted before any screen opens, so the first load already has exactly one
        // request.
        AdvisorFlow.postSubmission("Red berries by the path");

        StartActivity start = AdvisorFlow.open(StartActivity.class, new Intent());
        // The start screen fills AdvisorState.submissionList in the background, so its size is
        // awaited before it is asserted.
        AdvisorFlow.await(() -> AdvisorState.submissionList.submissions.size() == 1);
        assertEquals(1, AdvisorState.submissionList.submissions.size());
        // Each entry of the start screen is drawn with its label, so it can be tapped.
        assertEquals("All requests", AdvisorFlow.shown(start.findViewById(ViewIds.nmia_start_allsubmissions_layout)));
        assertEquals("Submit", AdvisorFlow.shown(start.findViewById(ViewIds.nmia_start_submit_layout)));
        // "My requests" lists the signed-in member's own requests.
        start.findViewById(ViewIds.nmia_start_mysubmissions_layout).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        // The class comes from the started intent and is checked to be a
        // SubmissionListRefreshActivity, and the same intent is passed on so its extras reach the
        // list screen.
        SubmissionListRefreshActivity mine = AdvisorFlow.open(Class.forName(next.getComponent().getClassName())
                .asSubclass(SubmissionListRefreshActivity.class), next);
        ListView myRows = (ListView) mine.findViewById(ViewIds.nmia_submissionlist_list);
        // The adapter is set after the list loads, so both the adapter and its count of one row
        // are awaited.
        AdvisorFlow.await(() -> myRows.getAdapter() != null && myRows.getAdapter().getCount() == 1);
        assertEquals(1, myRows.getAdapter().getCount());
        // The status answer also has the options of the current language fetched (the confidence list of a vote).
        AdvisorFlow.await(() -> AdvisorState.speciesMap != null && AdvisorState.speciesMap.containsKey("confidence"));
        assertTrue(AdvisorState.speciesMap.containsKey("confidence"));

        // Opened without extras, this is the full list; it still shows one row because only one
        // request exists.
        SubmissionListRefreshActivity list = AdvisorFlow.open(SubmissionListRefreshActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(ViewIds.nmia_submissionlist_list);
        AdvisorFlow.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals(1, rows.getAdapter().getCount());
        // The filter action opens the dialog with the current filter (all) and sort (created) marked by a check that shows.
        shadowOf(list).clickMenuItem(ViewIds.action_filter);
        AdvisorFlow.await(() -> list.getSupportFragmentManager().findFragmentByTag("dialog_filter") != null);
        View filters = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog_filter")).getDialog().getWindow().getDecorView();
        // Each checked row's image must be both visible and have a drawable set, so a check that
        // is visible but draws nothing fails.
        for (int checked : new int[] {ViewIds.nmia_dialog_filter_all_img, ViewIds.nmia_dialog_filter_creationdate_img}) {
            assertEquals(View.VISIBLE, filters.findViewById(checked).getVisibility());
            assertNotNull(((ImageView) filters.findViewById(checked)).getDrawable());
        }
        // The locked filter is not the current one, so its check stays hidden.
        assertEquals(View.GONE, filters.findViewById(ViewIds.nmia_dialog_filter_locked_img).getVisibility());

        // The id comes from the state loaded by the start screen, which holds only this one
        // request.
        int id = AdvisorState.submissionList.submissions.get(0).getSubmissionId();
        // The force-load extra makes the detail screen fetch the request from the server and not
        // use the cached copy.
        SubmissionDetailRefreshActivity detail = AdvisorFlow.open(SubmissionDetailRefreshActivity.class,
                new Intent().putExtra("nmia_submission_id", id).putExtra("nmia_submission_force_load_from_server", true));
        TextView text = (TextView) detail.findViewById(ViewIds.nmia_submissiondetail_usertxt_txt);
        AdvisorFlow.await(() -> "Red berries by the path".equals(text.getText().toString()));
        assertEquals("Red berries by the path", text.getText().toString());
        // Loading the request must not open a message dialog.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("dialog_message"));
        // The place and author rows and the send button show their words.
        assertEquals("not filled in", AdvisorFlow.shown(detail.findViewById(ViewIds.nmia_submissiondetail_location_layout)));
        assertEquals("anna (2)", AdvisorFlow.shown(detail.findViewById(ViewIds.nmia_submissiondetail_username_layout)));
        assertEquals("Send", AdvisorFlow.shown(detail.findViewById(ViewIds.nmia_submissiondetail_submitcomment_btn)));

        // An empty comment shows the error dialog; its button leaves the user on the request.
        ((Button) detail.findViewById(ViewIds.nmia_submissiondetail_submitcomment_btn)).performClick();
        // The error dialog is given a limit of 20 on this wait, passed as the second argument.
        AdvisorFlow.await(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog_error") != null, 20);
        // Activities started earlier are cleared so that a non-null result below could only come
        // from the dialog's button.
        shadowOf(detail).clearNextStartedActivities();
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_error")).getDialog()
                .findViewById(ViewIds.dialog_message_button).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        ((EditText) detail.findViewById(ViewIds.nmia_submissiondetail_comment_edit)).setText("Looks like a rowan");
        ((Button) detail.findViewById(ViewIds.nmia_submissiondetail_submitcomment_btn)).performClick();
        // The comment counts only once the server's copy of the request contains it.
        AdvisorFlow.await(() -> AdvisorFlow.get("imageadvisor/submissions/" + id).contains("Looks like a rowan"));
        assertTrue(AdvisorFlow.get("imageadvisor/submissions/" + id).contains("Looks like a rowan"));

        // Signed out, the shown request offers no vote any more.
        LoginManager.getInstance().clearUser(detail);
        detail.showSubmission();
        // The condition never holds, so this call only spends its limit of 5 and gives the redrawn
        // screen time before the tap.
        AdvisorFlow.await(() -> false, 5);
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(ViewIds.nmia_submissiondetail_peoplevote_header_layout).performClick();
        // No activity is started by the tap, so a signed-out user cannot reach the vote screen
        // from the header.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aMemberVotesAndTheAuthorAcceptsAndTakesBackTheSpecies() throws Exception {
        AdvisorFlow.signIn("ben");
        String posted = AdvisorFlow.postSubmission("Blue berries");
        // The regex keeps the id of the posted request, so {"submission":{"id":12,... gives 12.
        int id = Integer.parseInt(posted.replaceAll("(?s).*\"submission\":\\{\"id\":(\\d+).*", "$1"));
        // The bilberry is looked up by a name-based UUID made from its Latin name, so the test
        // depends on the species list using the same UUID.
        String bilberry = UUID.nameUUIDFromBytes("Vaccinium myrtillus".getBytes("UTF-8")).toString();
        // The species list is fetched again, and the wait below passes only once the bilberry is
        // in AdvisorState.
        AppContext.getInstance().updateSpeciesList();
        AdvisorFlow.await(() -> AdvisorState.findSpeciesByUuid(UUID.fromString(bilberry)) != null);
        // The server's species list is kept in the settings database: the sightings species picker of a genus, as the edit form opens it, lists it.
        AdvisorFlow.await(() -> SettingsHolder.getInstance().getSettings().getSettingsStore().getGenus("Vaccinium", "Plantae") != null);
        Intent pick = new Intent().putExtra("nmsightings_species_genus", "Vaccinium").putExtra("nmsightings_species_kingdom", "Plantae");
        // An otherwise empty Sighting is written into the intent beside the genus and kingdom
        // extras.
        new Sighting(null, null, 0, null, null, null, null, new ArrayList(), false, null, 0, null, null, null, null, null, null, null, null, null)
                .writeToIntent(pick);
        ListView picked = (ListView) AdvisorFlow.open(NMSightings_SpeciesListActivity.class, pick).findViewById(ViewIds.nmsightings_specieslist_list);
        // More than two rows must load before the names are read.
        AdvisorFlow.await(() -> picked.getAdapter() != null && picked.getAdapter().getCount() > 2);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < picked.getAdapter().getCount(); i++) {
            // Rows that are not JsonSpecies add an empty name, so only real species names can
            // match.
            names.add(picked.getAdapter().getItem(i) instanceof JsonSpecies ? ((JsonSpecies) picked.getAdapter().getItem(i)).getLatinName() : "");
        }
        assertTrue(names.toString(), names.contains("Vaccinium myrtillus"));

        // A vote for a species the member names, through the vote screen; one for a known species as the app sends it.
        CreateVoteActivity vote = AdvisorFlow.open(CreateVoteActivity.class, new Intent().putExtra("nmia_submission_id", id));
        // The vote screen must show its confidence label and submit button text before it is used.
        assertEquals("Confidence", AdvisorFlow.shown(vote.findViewById(ViewIds.nmia_createvote_confidence_layout)));
        assertEquals("Vote", AdvisorFlow.shown(vote.findViewById(ViewIds.nmia_createvote_submit_btn)));
        ((EditText) vote.findViewById(ViewIds.nmia_createvote_userdef_name_edit)).setText("Sorbus aucuparia");
        ((Button) vote.findViewById(ViewIds.nmia_createvote_submit_btn)).performClick();
        AdvisorFlow.await(() -> AdvisorFlow.get("imageadvisor/submissions/" + id).contains("Sorbus aucuparia"));
        // A name typed into the vote screen is stored as a user-defined species with a null nm_id.
        assertTrue(AdvisorFlow.get("imageadvisor/submissions/" + id).contains("\"user_defined_species\":[{\"nm_id\":null"));
        // The request opens with that species, which has no local picture, and shows the placeholder for it.
        SubmissionDetailRefreshActivity detail = AdvisorFlow.open(SubmissionDetailRefreshActivity.class,
                new Intent().putExtra("nmia_submission_id", id).putExtra("nmia_submission_force_load_from_server", true));
        LinearLayout voted = (LinearLayout) detail.findViewById(ViewIds.nmia_submissiondetail_peoplevotelist);
        AdvisorFlow.await(() -> voted.getChildCount() == 1);
        assertEquals("Sorbus aucuparia", ((TextView) voted.getChildAt(0).findViewById(ViewIds.nmia_voteitem_name)).getText().toString());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) voted.getChildAt(0).findViewById(ViewIds.nmia_voteitem_thumbnail)).getDrawable()).getBitmap();
        // That species has no local picture, so the thumbnail must be the bitmap made from
        // species_nothumb_small.
        assertEquals(DrawableIds.species_nothumb_small, shadowOf(thumbnail).getCreatedFromResId());
        // The second vote is posted straight to the votes endpoint with the signed-in user's
        // default headers and the parameters VoteSubmitRequest builds for the bilberry.
        new ArgumentRequest(AdvisorFlow.server.baseUrl() + "imageadvisor/submissions/" + id + "/votes", HttpMethods.POST)
                .putHeaderFields(LoginManager.getInstance().getConfig().getDefaultHeaders())
                .addParams(new VoteSubmitRequest(id, 1, "", AdvisorState.findSpeciesByUuid(UUID.fromString(bilberry))).getParams()).execute();
        assertTrue(AdvisorFlow.get("imageadvisor/submissions/" + id).contains("\"species_uuid\":\"" + bilberry + "\""));

        AdvisorFlow.open(SubmissionListRefreshActivity.class, new Intent());
        // Opening the list reloads AdvisorState, and the wait holds until the request is there
        // with one entry in getVotes, before the vote list that looks it up by id is opened.
        AdvisorFlow.await(() -> AdvisorState.findSubmissionById(id) != null && AdvisorState.findSubmissionById(id).getVotes().size() == 1);
        VoteCommentListActivity votes = AdvisorFlow.open(VoteCommentListActivity.class,
                new Intent().putExtra("nmia_submission_id", id).putExtra("nmia_selectedspecies_uuid", bilberry));
        ((Button) votes.findViewById(ViewIds.nmia_votecommentlist_status)).performClick();
        // The status button opens a confirm dialog; its positive button must make the server
        // record the species as accepted and correct.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AdvisorFlow.await(() -> AdvisorFlow.get("imageadvisor/submissions/" + id).contains("\"accepted_nm_id\":1,"));
        assertTrue(AdvisorFlow.get("imageadvisor/submissions/" + id).contains("\"is_correct\":true"));

        // A fresh screen is opened so the status button acts on the accepted state; confirming
        // again takes the acceptance back.
        votes = AdvisorFlow.open(VoteCommentListActivity.class,
                new Intent().putExtra("nmia_submission_id", id).putExtra("nmia_selectedspecies_uuid", bilberry));
        ((Button) votes.findViewById(ViewIds.nmia_votecommentlist_status)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AdvisorFlow.await(() -> AdvisorFlow.get("imageadvisor/submissions/" + id).contains("\"accepted_nm_id\":null,"));
        // Taking the acceptance back must leave the request unlocked as well as clearing
        // accepted_nm_id.
        assertTrue(AdvisorFlow.get("imageadvisor/submissions/" + id).contains("\"locked\":false"));
    }
}
