/*
 * Header click listener on the submission detail screen. It builds an intent for
 * SpeciesListActivity from the controller's activity, lets the submission encode its id into it,
 * and starts it.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SpeciesListActivity;

class SpeciesListHeaderClickListener implements View.OnClickListener {
    /**
     * Controller that supplies the activity and submission, both read at click time.
     */
    final SubmissionDetailController screen;

    SpeciesListHeaderClickListener(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end Clickhandler constructor

    @Override
    public void onClick(View v) {

        // Opens the same activity with the same extras as SpeciesListClickListener, so both
        // entries behave alike.
        Intent intent = new Intent(screen.activity, SpeciesListActivity.class);

        screen.submission.encodeIdToIntent(intent);

        screen.activity.startActivity(intent);
    }

}
