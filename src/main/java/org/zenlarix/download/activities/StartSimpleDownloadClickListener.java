/*
 * Starts a parallel run: it swaps the completion receiver to completeReceiver, queues numbered
 * downloads and starts them all through startParallel.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.view.View;

class StartSimpleDownloadClickListener implements View.OnClickListener {
    final NMDownload_OtherActivity activity;

    StartSimpleDownloadClickListener(NMDownload_OtherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // unregisterReceiver throws when the receiver is not registered; the empty catch lets the
        // swap work either way.
        try {
            activity.unregisterReceiver(activity.otherReceiver);
        } catch (Exception e) {
        }
        activity.registerReceiver(activity.completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        activity.requests.clear();


        activity.count = 0;

        // count runs from 1 to maxDownloads + 1, e.g. maxDownloads 2 queues "1", "2", "3" and
        // leaves count at 3.
        while (activity.count <= activity.maxDownloads) {
            activity.count += 1;
            activity.queueDownload("" + activity.count);
        }
        activity.startParallel();
    }

}
