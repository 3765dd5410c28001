/*
 * Starts a timed parallel download from NMDownload_OtherActivity. It builds a batch, stamps
 * startTime on the activity and runs the batch in a new ParallelDownloadTask, whose completions
 * ParallelDownloadReceiver later counts.
 */
package org.zenlarix.download.activities;

import android.view.View;

import java.util.Date;

import org.zenlarix.download.job.DownloadBatch;

/**
 * Runs a download batch in a ParallelDownloadTask and records the start time.
 */
class StartRegularDownloadClickListener implements View.OnClickListener {
    final NMDownload_OtherActivity activity;

    StartRegularDownloadClickListener(NMDownload_OtherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A fresh batch and a fresh task are made on every click, so repeated clicks start
        // separate runs.
        DownloadBatch batch = activity.createDownloadQueue();

        ParallelDownloadTask task = new ParallelDownloadTask(activity);

        // The start time is set before execute, so it is in place when the task starts.
        activity.startTime = new Date();
        // The batch is passed as a one-element array to the task's varargs execute.
        task.execute(new DownloadBatch[]{batch});
    }
}
