package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.communication.task.SightingsRequestTask;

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
        // A new SightingsRequestTask is made on every run, so each run executes it only once.
        SightingsRequestTask task = new SightingsRequestTask();
        task.execute(this.task.request);
    }
}
