/*
 * On the UI thread, schedules the target chooser to reopen 50 ms later, posted through the start
 * button view.
 */
package org.zenlarix.download.activities;

import org.zenlarix.ViewIds;

class SelectExistingPostRunnable implements Runnable {
    final SelectExistingFolderListener owner;

    SelectExistingPostRunnable(SelectExistingFolderListener l) {
        this.owner = l;
    }

    @Override
    public void run() {
        this.owner.activity.findViewById(ViewIds.nmdownload_startappbtn).postDelayed(new SelectExistingStartRunnable(this), 50);
    }
}
