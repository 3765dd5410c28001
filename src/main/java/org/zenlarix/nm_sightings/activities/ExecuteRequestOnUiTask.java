package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;

/**
 * Starts the wrapped request. This runnable is posted to the UI thread by ExecuteRequestTask.
 */
class ExecuteRequestOnUiTask implements Runnable {
    final ExecuteRequestTask task;

    ExecuteRequestOnUiTask(ExecuteRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A new SightingRequestTask is made on every run, so each run executes it only once.
        SightingRequestTask task = new SightingRequestTask();
        task.execute(this.task.request);
    }
}
