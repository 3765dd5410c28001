/*
 * Runnable that only invalidates the detail activity's options menu; InitEventListener subscribes
 * it to LanguageModePublisher so language mode changes rebuild the menu.
 */
package org.zenlarix.detail.activities;

class MenuRefreshRunnable implements Runnable {
    final org.zenlarix.detail.activities.NMDetail_DetailActivity activity;

    MenuRefreshRunnable(org.zenlarix.detail.activities.NMDetail_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.invalidateOptionsMenu();
    }
}
