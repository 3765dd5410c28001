/*
 * Starts an activity for the menu item currently held by the MenuItemPublisher singleton. A
 * ListMode item is treated as an ItemGroup: its target class is launched with the list mode's name
 * in the "nmbase_listmode" extra. An Intro item is treated as a DetailMenuItem: its text id
 * selects an intro mode from the support config, and that mode's name goes in "nmbase_intromode".
 * Any other item type starts nothing.
 */
package org.zenlarix.detail.activities;

import android.content.Intent;

import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.items.DetailMenuItem;
import org.zenlarix.nm_support.menu.items.ItemGroup;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class MenuItemClickRunnable implements Runnable {
    final NMDetail_ViewPagerActivity activity;

    MenuItemClickRunnable(NMDetail_ViewPagerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The item is read from shared publisher state, so it must have been set before this
        // runnable is run.
        final BaseMenuItem menuitemSelected = MenuItemPublisher.getInstance().getMenuItem();
        this.activity._logger.warn("MenuItemSelected: " + menuitemSelected.getItemType().name());
        Intent intent;
        switch (menuitemSelected.getItemType()) {
            case ListMode:
                // The casts depend on the item type matching the object's class; a mismatch throws
                // ClassCastException.
                final ItemGroup group = (ItemGroup) menuitemSelected;
                intent = new Intent(this.activity, group.getTargetClass());
                intent.putExtra("nmbase_listmode", group.getListMode().name());
                this.activity.startActivity(intent);
                break;

            case Intro:
                final DetailMenuItem detailItem = (DetailMenuItem) menuitemSelected;

                intent = new Intent(this.activity, detailItem.getTargetClass());
                intent.putExtra("nmbase_intromode", SupportModule.getInstance().getConfig().getIntroMode().withIndex(detailItem.getTextId()).GetName());
                this.activity.startActivity(intent);
                break;
        }
    }

}
