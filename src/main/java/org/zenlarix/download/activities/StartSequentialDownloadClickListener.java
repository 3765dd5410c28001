/*
 * Starts a sequential run: it swaps the completion receiver to otherReceiver, queues numbered
 * downloads and starts the first through startSequential.
 */
package org.zenlarix.download.activities;

import android.content.IntentFilter;
import android.view.View;

class StartSequentialDownloadClickListener implements View.OnClickListener {
    final NMDownload_OtherActivity activity;

    StartSequentialDownloadClickListener(NMDownload_OtherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // unregisterReceiver throws when the receiver is not registered; the empty catch lets the
        // swap work either way.
        try {
            activity.unregisterReceiver(activity.completeReceiver);
        } catch (Exception e) {
        }
        activity.registerReceiver(activity.otherReceiver, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        activity.requests.clear();



        activity.count = 0;

        // count runs from 1 to maxDownloads + 1, e.g. maxDownloads 2 queues "1", "2", "3" and
        // leaves count at 3 for the receiver to count down.
        while (activity.count <= activity.maxDownloads) {
            activity.count += 1;
            activity.queueDownload("" + activity.count);
        }
        activity.startSequential();
    }
}
