/*
 * Background task that downloads the large photo of the display activity's own sighting, then sets
 * the shared flag that SubmissionPhotoWaitRunnable polls.
 */
package org.zenlarix.nm_sightings.activities;

class PhotoDownloadRunnable implements Runnable {
    final SubmissionPhotoWaitRunnable waitRunnable;
    /**
     * Element 0 becomes true only after download returns. If download throws, the flag stays false
     * and the waiting runnable continues until its 20-second timeout.
     */
    final boolean[] finished;

    PhotoDownloadRunnable(SubmissionPhotoWaitRunnable waitRunnable, boolean[] done) {
        this.waitRunnable = waitRunnable;
        this.finished = done;
    }

    public void run() {
        NMSightings_DisplayActivity._logger.debug("Start downloading!");
        waitRunnable.creator.activity.mySighting.getPhoto().download(waitRunnable.creator.activity.mySighting.getPhoto().getLargeUrl(), false);
        NMSightings_DisplayActivity._logger.debug("Finished downloading!");
        finished[0] = true;
    }
}
