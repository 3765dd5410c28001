/*
 * Closes the drawer holding the MenuHelper's menu wrapper when run. The helper is stored at
 * construction, but its drawerLayout and menuWrapper fields are read only when run executes, so
 * changes to the helper in between are picked up.
 */
package org.zenlarix.nm_support.menu.helper;

class CloseDrawerRunnable implements Runnable
      {
           /**
            * *************************************
            * data
            */
           final MenuHelper menuHelper;

           /**
            * *************************************
            * constructor
            */
           CloseDrawerRunnable (MenuHelper helper)
                 {
                 menuHelper = helper;
                 }

           /**
            * *************************************
            * runnable implementation
            */
           @Override
           public void run ()
                 {
                 // closeDrawer receives the wrapper view itself, so only the drawer holding that
                 // view closes.
                 menuHelper.drawerLayout.closeDrawer(menuHelper.menuWrapper);
                 }
      }
