/*
 * Closes the map screen and opens CreateSubmissionActivity. When a sighting exists, it is encoded
 * into the intent together with the "nmia_hassubmission" flag.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;

class MapViewFinishRunnable implements Runnable {
    final NMIA_MapViewActivity activity;

    MapViewFinishRunnable(NMIA_MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        Intent i = new Intent(activity, CreateSubmissionActivity.class);
        // Without a sighting the intent carries no extras.
        if(activity.sighting != null) {
            NMIA_MapViewActivity._logger.info("Encode Into: " + activity.sighting);
            i.putExtra("nmia_hassubmission", true);
            activity.sighting.encodeToIntent(i);
        }
        activity.startActivity(i);
    }
}
