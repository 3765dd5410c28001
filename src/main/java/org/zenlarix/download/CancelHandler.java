/*
 * Cancels the controller's current download task whenever any message arrives, whatever the
 * message holds. The controller's cancel methods post that message, so the cancel runs on this
 * handler's thread.
 */
package org.zenlarix.download;

import android.os.Handler;
import android.os.Message;

class CancelHandler extends Handler {

    final DownloadController downloadController;

    CancelHandler(DownloadController downloadControllerArg) {
        downloadController = downloadControllerArg;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if ( downloadController.downloadTask != null )
            {
                // Failures while cancelling are only logged and printed, so handling the message
                // never throws.
                downloadController.downloadTask.cancel(true);
            }
        } catch ( Exception e ) {
            DownloadController.logger.warn("Cant Cancel Downloader! " + e.toString());
            e.printStackTrace();
        }
    }

}
