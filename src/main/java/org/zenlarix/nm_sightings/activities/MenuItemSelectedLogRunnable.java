/*
 * Logs at error level the type name of the menu item currently held by MenuItemPublisher. It
 * changes no state.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class MenuItemSelectedLogRunnable implements Runnable {
    final NMSightings_DetailActivity activity;

    MenuItemSelectedLogRunnable(NMSightings_DetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BaseMenuItem newMenuItem = MenuItemPublisher.getInstance().getMenuItem();
        // getMenuItem() must return a non-null item with a non-null type, because both are
        // dereferenced here.
        NMSightings_DetailActivity._logger.error("MenuItemSelected: " + newMenuItem.getItemType().name());
    }
}
