package org.zenlarix.base.activities;

import android.view.Gravity;

/**
 * Opens the home screen's left navigation drawer on a first visit, then shows the menu help, which
 * marks the first visit as seen.
 */
class OpenDrawerRunnable implements Runnable {
    final NMBase_WelcomeActivity activity;

    OpenDrawerRunnable(NMBase_WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opens the drawer on the left edge first; the menu help is shown after the open call.
        activity.GetDrawerLayout().openDrawer(Gravity.LEFT);
        new WelcomeHelpRunnable(activity).run();
    }
}
