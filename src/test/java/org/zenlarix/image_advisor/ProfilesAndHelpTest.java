/*
 * Runs the image advisor's profile, ranking, help and request-detail screens against the server
 * that AdvisorFlow starts before each test and stops after it. Each test opens a screen and waits
 * with AdvisorFlow.await until the asynchronously loaded data shows, then checks the views. Counts
 * come from requests posted in the test itself, and the server is started anew for each test.
 */
package org.zenlarix.image_advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.activities.ProfileActivity;
import org.zenlarix.image_advisor.activities.PropertyListActivity;
import org.zenlarix.image_advisor.activities.RankActivity;
import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;

/** Jobs 3 and 5: a member's profile and the ranking count the member's requests; the help lists its notices; a refused request shows the error dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesAndHelpTest {

    @Before
    public void setUp() throws Exception {
        // Besides starting the server, this clears any signed-in member, so tests do not share a
        // login.
        AdvisorFlow.start();
    }

    @After
    public void tearDown() {
        AdvisorFlow.stop();
    }

    @Test
    public void theProfileAndTheRankingCountTheMembersRequests() throws Exception {
        // signIn registers dora on the server and stores her as the app's user. The returned id
        // selects her profile and ranking below.
        int member = AdvisorFlow.signIn("dora");
        // Two requests are posted as dora, so her profile should count 2.
        AdvisorFlow.postSubmission("Yellow flowers");
        AdvisorFlow.postSubmission("Red fruit");

        ProfileActivity profile = AdvisorFlow.open(ProfileActivity.class, new Intent().putExtra("nmia_member_id", member));
        TextView requests = (TextView) profile.findViewById(ViewIds.nmia_profile_requests_txt);
        AdvisorFlow.await(() -> "2".equals(requests.getText().toString()));
        assertEquals("2", requests.getText().toString());
        // Four points are expected for the two requests. They are read only after the request
        // count has arrived.
        assertEquals("4", ((TextView) profile.findViewById(ViewIds.nmia_profile_points_txt)).getText().toString());
        // The rank, requests and sightings rows are drawn with their labels, so they can be tapped.
        assertEquals("Requests2", AdvisorFlow.shown(profile.findViewById(ViewIds.nmia_profile_requests_wrapper)));
        // shown joins the label and value texts with no separator. Where the value is not fixed,
        // only the label prefix is checked.
        assertTrue(AdvisorFlow.shown(profile.findViewById(ViewIds.nmia_profile_nmrank_wrapper)).startsWith("Ranking"));
        assertTrue(AdvisorFlow.shown(profile.findViewById(ViewIds.nmia_profile_sightingscount_wrapper)).startsWith("Sightings"));

        RankActivity rank = AdvisorFlow.open(RankActivity.class, new Intent().putExtra("nmrank_memberid", member));
        ListView ranks = (ListView) rank.findViewById(ViewIds.nm_rank_list);
        // Waits until the adapter is set and holds at least one row. Row 0 is then built straight
        // from the adapter, not from the laid-out list.
        AdvisorFlow.await(() -> ranks.getAdapter() != null && ranks.getAdapter().getCount() > 0);
        android.view.View row = ranks.getAdapter().getView(0, null, ranks);
        assertEquals("dora", ((TextView) row.findViewById(ViewIds.nmia_rankitem_membername)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(ViewIds.nmia_rankitem_points)).getText().toString());
    }

    @Test
    public void theHelpListsTheServersNotices() throws Exception {
        PropertyListActivity help = AdvisorFlow.open(PropertyListActivity.class, new Intent());
        LinearLayout notices = (LinearLayout) help.findViewById(ViewIds.nmia_info_layout);
        // The help is expected to list two notices from the server, the first a button labelled
        // Good photos.
        AdvisorFlow.await(() -> notices.getChildCount() == 2);
        assertEquals(2, notices.getChildCount());
        assertEquals("Good photos", ((Button) notices.getChildAt(0).findViewById(ViewIds.nmia_propertyitem_layout)).getText().toString());
    }

    @Test
    public void aReplyWithoutSuccessShowsTheErrorDialogWithTheServersMessage() throws Exception {
        // Id 999 with the force-load flag makes the screen ask the server for a request this test
        // never created, and the reply is expected to refuse it.
        SubmissionDetailRefreshActivity detail = AdvisorFlow.open(SubmissionDetailRefreshActivity.class,
                new Intent().putExtra("nmia_submission_id", 999).putExtra("nmia_submission_force_load_from_server", true));
        AdvisorFlow.await(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog_message") != null);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_message");
        String text = ((TextView) dialog.getDialog().findViewById(ViewIds.dialog_message_text)).getText().toString();
        // Only the end of the message is checked, since the dialog may put other words before the
        // server's message. The full text is passed as the failure message.
        assertTrue(text, text.endsWith("There is no such request."));
    }
}
