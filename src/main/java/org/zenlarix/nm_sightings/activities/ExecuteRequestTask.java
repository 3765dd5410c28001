/*
 * Runs a request, preferring the UI thread. When Base_ActionBar_Activity has a current instance,
 * it posts ExecuteRequestOnUiTask there, which builds a new SightingRequestTask for this request.
 * Otherwise it builds and executes one from the calling thread, and any exception from that is
 * dropped.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

final class ExecuteRequestTask implements Runnable {
    final BaseSightingsRequest request;

    ExecuteRequestTask(BaseSightingsRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // execute request on UI-Thread
        if (Base_ActionBar_Activity.GetInstance_ActionBar() != null) {
            android.app.Activity b = org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity.GetInstance_ActionBar();
            b.runOnUiThread(new ExecuteRequestOnUiTask(this));
        } else {
            try {
                SightingRequestTask task = new SightingRequestTask();
                task.execute(request);
            } catch (Exception ex) {

            }
        }
    }
}
