/*
 * Counts down completion broadcasts during a sequential run: each one lowers activity.count, and
 * the next download is started until the count reaches zero, when the timings are logged instead.
 */
package org.zenlarix.download.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SequentialDownloadReceiver extends BroadcastReceiver {
    final NMDownload_OtherActivity activity;

    SequentialDownloadReceiver(NMDownload_OtherActivity activity){
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        NMDownload_OtherActivity._logger.warn("CompletedSequential " + activity.count + " - " + activity.requests.size());
        // Each broadcast counts as one completion; its download id is not read.
        activity.count -= 1;
        if (activity.count == 0) {
            activity.logTimings();
        }


        else{
            activity.startNextSequential();
        }

    }

}
