/*
 * Scrolls the screen's scroll view to its bottom, reaching the screen through ScrollPostTask and
 * then DelayedPostTask.
 */
package org.zenlarix.download.helper;

import android.view.View;

class ScrollToEndTask implements Runnable {
    final ScrollPostTask scrollTask;

    ScrollToEndTask(ScrollPostTask scrollTask) {
        this.scrollTask = scrollTask;
    }

    public void run() {
        scrollTask.delayTask.screen.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
