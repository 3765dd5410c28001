/*
 * Opens the vote overview list for the detail screen's submission, passing only its id and leaving
 * the detail activity open beneath.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.VoteOverviewListActivity;

class VoteOverviewClickListener implements View.OnClickListener {
    final SubmissionDetailController screen;

    VoteOverviewClickListener(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end Clickhandler constructor

    @Override
    public void onClick(View v) {
        // --------- Start vote overview list on click

        Intent intent = new Intent(screen.activity, VoteOverviewListActivity.class);

        // The id is read when the click happens, so it belongs to whatever submission the
        // controller holds at that moment.
        intent.putExtra("nmia_submission_id", screen.submission.getSubmissionId());

        screen.activity.startActivity(intent);
    }
}// END of ClickHandler class
