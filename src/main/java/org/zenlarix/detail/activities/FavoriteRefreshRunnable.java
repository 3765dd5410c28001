/*
 * Runnable that logs and invalidates the detail activity's options menu, so its menu state is
 * rebuilt; InitEventListener subscribes it to the EventBus.
 */
package org.zenlarix.detail.activities;

class FavoriteRefreshRunnable implements Runnable {
    final org.zenlarix.detail.activities.NMDetail_DetailActivity activity;

    FavoriteRefreshRunnable(org.zenlarix.detail.activities.NMDetail_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NMDetail_DetailActivity._logger.info("Refresh ActionBar due to FavoriteCheck");
        this.activity.invalidateOptionsMenu();
    }
}
