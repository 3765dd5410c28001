/*
 * Resets the helper's menu to the home view and then closes the drawer holding the menu wrapper.
 */
package org.zenlarix.nm_support.menu.helper;

class RefreshMenuRunnable implements Runnable
      {

      /**
       * ******************************************
       * data
       */
      final MenuHelper menuHelper;

      /**
       * ******************************************
       * constructor
       */
      RefreshMenuRunnable (MenuHelper helper)
            {
            menuHelper = helper;
            }

      /**
       * ******************************************
       * runnable implementation
       */
      @Override
      public void run ()
            {
            menuHelper.showHomeMenu();
            // Called after showHomeMenu, so the close request follows the request for the home
            // menu.
            menuHelper.drawerLayout.closeDrawer(menuHelper.menuWrapper);
            }
      }
