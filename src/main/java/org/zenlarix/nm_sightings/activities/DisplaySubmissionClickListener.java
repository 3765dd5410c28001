/*
 * Opens the submission detail screen for the submission linked to the user's own sighting and asks
 * it to load from the server.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;

class DisplaySubmissionClickListener implements View.OnClickListener {
    final NMSightings_DisplayActivity activity;

    DisplaySubmissionClickListener(NMSightings_DisplayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SubmissionDetailRefreshActivity.class);
        // mySighting must be set when this is clicked, because it is dereferenced here without a
        // null check.
        intent.putExtra("nmia_submission_id", this.activity.mySighting.getSubmissionId());
        intent.putExtra("nmia_submission_force_load_from_server", true);
        this.activity.startActivity(intent);
    }
}
