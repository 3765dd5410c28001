/*
 * Opens the map view from a submission detail screen by encoding the current submission into the
 * intent, then closes the detail activity.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.NMIA_MapViewActivity;

class MapViewClickListener implements View.OnClickListener {
    final SubmissionDetailController screen;

    MapViewClickListener(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end Clickhandler constructor

    @Override
    public void onClick(View v) {
        /* --------- Start Map View on Click */

        Intent intent = new Intent(screen.activity, NMIA_MapViewActivity.class);

        intent.putExtra("nmia_map_came_from", "detail");

        screen.logger.trace("Encode Submission: " + String.valueOf(screen.submission));
        screen.submission.encodeToIntent(intent);

        screen.activity.startActivity(intent);

        // Finishing after starting the map removes the detail activity from the back stack, so
        // pressing back from the map does not return to it.
        screen.activity.finish();

    }// end onClick

}
