package org.zenlarix.download.activities;

import android.content.Intent;

import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.DetailMenuItem;
import org.zenlarix.nm_support.menu.items.ItemGroup;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class MenuItemSelectedRunnable implements Runnable
{
    final NMDownload_DownloadActivity activity;

    MenuItemSelectedRunnable(NMDownload_DownloadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        BaseMenuItem _menuItem = MenuItemPublisher.getInstance().getMenuItem();

        NMDownload_DownloadActivity._logger.trace("MenuItemSelected: " + _menuItem.getItemType().name());

        switch (_menuItem.getItemType())
        {
            case ListMode:
                // The item type decides the cast: a ListMode item must be an ItemGroup, or the
                // cast throws ClassCastException.
                ItemGroup group = (ItemGroup)_menuItem;
                Intent intentListMode = new Intent(activity, group.getTargetClass());

                intentListMode.putExtra("nmbase_listmode", group.getListMode().name());
                activity.startActivity(intentListMode);
                break;

            case Intro:
                DetailMenuItem detailMenuItem = (DetailMenuItem) _menuItem;
                Intent intentIntroMode = new Intent(activity, detailMenuItem.getTargetClass());

                // The intro mode is looked up by the item's text id and passed by its name.
                intentIntroMode.putExtra("nmbase_intromode", SupportModule.getInstance().getConfig().getIntroMode().withIndex(detailMenuItem.getTextId()).GetName());
                activity.startActivity(intentIntroMode);
        }
    }
}
