/*
 * Opens the species list for the detail screen's submission. Unlike the map handler, only the
 * submission id goes into the intent, and the detail activity is not finished, so back returns to
 * it.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SpeciesListActivity;

class SpeciesListClickListener implements View.OnClickListener {
    final SubmissionDetailController screen;

    SpeciesListClickListener(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end Clickhandler constructor

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(screen.activity, SpeciesListActivity.class);

        screen.submission.encodeIdToIntent(intent);

        screen.activity.startActivity(intent);
    }

}
