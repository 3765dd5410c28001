/*
 * Optionally shows a loading dialog with the given message, then always starts a new
 * SightingRequestTask for the request, so each run sends it again.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;

class ShowLoadingAndRequestTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;
    final String message;
    final BaseSightingsRequest request;

    ShowLoadingAndRequestTask(NMSightings_BaseCommunicationMenuItemsActivity activity, String message, BaseSightingsRequest request) {
        this.activity=activity;
        this.message=message;
        this.request=request;
    }

    @Override
    public void run() {
        if (message != null) {
            activity.ShowLoadingDialog(message);
        } // else: leave the old loading message!

        // A null message skips the dialog but does not skip the request.
        SightingRequestTask task = new SightingRequestTask();
        task.execute(request);

    }
}
