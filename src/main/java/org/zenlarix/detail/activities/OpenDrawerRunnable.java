package org.zenlarix.detail.activities;

import android.view.Gravity;

/**
 * Opens the detail screen's left menu drawer.
 */
class OpenDrawerRunnable implements Runnable {
    final NMDetail_DetailActivity activity;

    OpenDrawerRunnable(NMDetail_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.GetDrawerLayout().openDrawer(Gravity.LEFT);
    }
}
