/*
 * Refreshes the guide activity's options menu, first rebuilding the identify list when the
 * activity is in identify mode.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_support.menu.helper.ListMode;

class GuideRefreshMenu implements Runnable {
    final NMBase_GuideActivity activity;

    GuideRefreshMenu(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.listMode == ListMode.IDENTIFY) {
            this.activity.showIdentifyList();
        }

        // Makes Android recreate the options menu.
        this.activity.invalidateOptionsMenu();
    }
}
