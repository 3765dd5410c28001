/*
 * On the UI thread, posts a 50 ms delayed reopening of the target chooser via the start button
 * view.
 */
package org.zenlarix.download.activities;

import org.zenlarix.ViewIds;

class StartButtonPostRunnable implements Runnable {
    final SdCardListClickListener owner;

    StartButtonPostRunnable(SdCardListClickListener l) {
        this.owner = l;
    }

    @Override
    public void run() {
        this.owner.activity.findViewById(ViewIds.nmdownload_startappbtn).postDelayed(new StartDownloadRunnable(this), 50);
    }
}
