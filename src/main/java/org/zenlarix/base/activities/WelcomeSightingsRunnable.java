/*
 * Sends the stored sightings request by creating a new SightingRequestTask on every run and
 * passing the request to execute as a one-element array, so each run sends it again.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;

class WelcomeSightingsRunnable implements Runnable {
    final NMBase_WelcomeActivity activity;
    final BaseSightingsRequest request;

    WelcomeSightingsRunnable(NMBase_WelcomeActivity activity, BaseSightingsRequest sightingsRequest) {
        this.activity = activity;
        request = sightingsRequest;
    }

    @Override
    public void run() {
        SightingRequestTask task = new SightingRequestTask();
        task.execute(new BaseSightingsRequest[]{request});
    }
}
