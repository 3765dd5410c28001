/*
 * When run, reads the currently published menu item and, for a LEFT-type menu, asks the helper's
 * activity to refresh its action bar; menus of any other type do nothing.
 */
package org.zenlarix.nm_support.menu.helper;

import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class RefreshActionBarRunnable implements Runnable
      {

      /**
       * ***************************************
       * data
       */
      final MenuHelper menuHelper;
      RefreshActionBarRunnable(MenuHelper helper)
            {
            menuHelper = helper;
            }
      @Override
      public void run ()
            {
              // Fetched before the menu type is checked; its item type only selects the inner
              // switch, whose single default branch every type reaches.
              BaseMenuItem item = MenuItemPublisher.getInstance().getMenuItem();
        switch (menuHelper.menuData.getMenuType())
            {

            case LEFT:

                  switch (item.getItemType())
                        {

                        default:
                              // The activity may be absent; then no refresh happens.
                              if (menuHelper.activity != null)
                                    {
                                    menuHelper.activity.RefreshActionBar();
                                    }
                              break;
                        }
                  break;

           }
            }
      }
