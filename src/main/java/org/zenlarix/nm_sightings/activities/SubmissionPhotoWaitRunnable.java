/*
 * Finishes starting a submission from the displayed sighting. If the sighting has a photo whose
 * large version is not cached, it starts PhotoDownloadRunnable on a new thread and loops until the
 * shared flag is set. It then hides the loading dialog, encodes a Submission built from the
 * sighting into the intent and starts it.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;

import java.util.Date;

import org.zenlarix.image_advisor.model.Submission;

class SubmissionPhotoWaitRunnable implements Runnable {
    final DisplayCreateSubmissionClickListener creator;
    final Intent intent;

    SubmissionPhotoWaitRunnable(DisplayCreateSubmissionClickListener creator, Intent intent) {
        this.creator = creator;
        this.intent = intent;
    }

    public void run() {
        boolean useTimeout = false;
        // Single-element array shared with PhotoDownloadRunnable, which sets element 0 once its
        // download call returns.
        final boolean[] done = new boolean[]{false};
        NMSightings_DisplayActivity._logger.info("HasPhoto: " + this.creator.activity.mySighting.hasPhoto() + " - " + this.creator.activity.mySighting.getBitmap());
        if (this.creator.activity.mySighting.hasPhoto()) {
            if (!this.creator.activity.mySighting.getPhoto().isCached(this.creator.activity.mySighting.getPhoto().getLargeUrl())) {
                useTimeout = true;
                new Thread(new PhotoDownloadRunnable(this, done)).start();
            } else {
                NMSightings_DisplayActivity._logger.info("File exists locally!");
            }
        }
        long now = new Date().getTime();
        // Busy-wait for the download to finish, giving up after 20 seconds
        if (useTimeout) {
            while (!done[0]) {
                long newTime = new Date().getTime();
                // A line is logged only when the clock reads an exact whole second in
                // milliseconds. Some seconds may log nothing, and one such millisecond may log
                // several times.
                if (newTime % 1000 == 0) {
                    NMSightings_DisplayActivity._logger.debug("Wait");
                }
                if (newTime > 20000 + now) {
                    NMSightings_DisplayActivity._logger.debug("Timeout!");
                    break;
                }
            }
        }
        this.creator.activity.HideLoadingDialog();
        // This runs after the wait however it ended, so a timed-out download still starts the
        // submission.
        new Submission(this.creator.activity.mySighting).encodeToIntent(this.intent);
        this.creator.activity.startActivity(this.intent);
    }
}
