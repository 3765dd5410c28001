/*
 * Runs on the handler's thread after DelayedPostTask's 100 ms wait and sends ScrollToEndTask to
 * the UI thread, printing any scheduling error.
 */
package org.zenlarix.download.helper;

class ScrollPostTask implements Runnable {
    final DelayedPostTask delayTask;

    ScrollPostTask(DelayedPostTask delayTask) {
        this.delayTask = delayTask;
    }

    public void run() {
        try {
            delayTask.screen._activity.runOnUiThread(new ScrollToEndTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
