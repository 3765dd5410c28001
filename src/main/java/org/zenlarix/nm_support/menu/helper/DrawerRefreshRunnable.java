package org.zenlarix.nm_support.menu.helper;

/**
 * Rebuilds the menu and then opens the drawer, meant to be posted so both run on the UI thread.
 */
class DrawerRefreshRunnable implements Runnable
      {

      /**
       * **************************************
       * data
       */
      final MenuHelper menuHelper;

      DrawerRefreshRunnable (MenuHelper helper)
            {
            menuHelper = helper;
            }

      @Override
      public void run ()
            {
            // The menu is prepared before the drawer call so the content is current when it next
            // shows.
            menuHelper.refreshMenu();
            menuHelper.drawerLayout.openDrawer(menuHelper.menuWrapper);
            }
      }
