/*
 * Counts finished downloads for NMDownload_OtherActivity by lowering the activity's shared count
 * field on each broadcast, and calls logTimings when the last one is in.
 */
package org.zenlarix.download.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Counts down parallel download completions; the batch is done when the count reaches zero.
 */
class ParallelDownloadReceiver extends BroadcastReceiver {
    /**
     * Activity that owns count and logTimings; the receiver changes only count.
     */
    final NMDownload_OtherActivity activity;

    ParallelDownloadReceiver(NMDownload_OtherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged before the decrement, so the number shown still includes this completion.
        NMDownload_OtherActivity._logger.warn( "Completed " + activity.count);
        // Every completion broadcast decrements the count; logTimings runs only on the
        // exact transition to zero.
        activity.count -= 1;
        if (activity.count == 0) {
            activity.logTimings();
        }

    }

}
