/*
 * Started on its own thread by startLoading, it sleeps 100 ms and then posts a ScrollPostTask to
 * the given handler, which leads to scrolling the screen to its bottom.
 */
package org.zenlarix.download.helper;

import android.os.Handler;

class DelayedPostTask implements Runnable {
    final DownloadScreen screen;
    final Handler handler;

    DelayedPostTask(DownloadScreen screen, Handler handler) {
        this.screen = screen;
        this.handler = handler;
    }

    public void run() {
        try {
            // An interrupted sleep is ignored, and the post still happens.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // do nothing
        }
        handler.post(new ScrollPostTask(this));
    }
}
