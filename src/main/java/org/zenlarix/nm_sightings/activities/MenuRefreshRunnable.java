/*
 * When run, this only calls MenuItemPublisher.getMenuItem(), and the returned item is not kept.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class MenuRefreshRunnable implements Runnable {
    final NMSightings_DisplayActivity activity;

    MenuRefreshRunnable(NMSightings_DisplayActivity activity) {
        this.activity = activity;
    }

    public void run() {
        MenuItemPublisher.getInstance().getMenuItem();
    }
}
