/*
 * Closes the drawer holding a MenuDrawerController's menu view when run. closeDrawerLater posts it
 * to the drawer layout, so the close happens later on the UI thread, after tasks posted before it.
 */
package org.zenlarix.nm_support.menu.helper;

class CloseDrawerTask implements Runnable
      {
      /**
       * **************************************
       * data
       */
      final MenuDrawerController controller;

      /**
       * **************************************
       * constructor
       */
      CloseDrawerTask (MenuDrawerController drawerController)
            {
            controller = drawerController;
            }

      /**
       * **************************************
       * runnable implementation
       */
      @Override
      public void run ()
            {
            // The controller's drawerLayout and menuView are read when the task runs, not when it
            // was posted.
            controller.drawerLayout.closeDrawer(controller.menuView);
            }
      }
