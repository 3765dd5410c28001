/*
 * Click handler for a detail item: it publishes the detail as the current menu item, stores it as
 * the helper's selection, redraws the stored root's menu, refreshes it and then passes the detail
 * on to handleItemClick.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.DetailMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectDetailClickListener implements View.OnClickListener
      {

      /**
       * ***************************************
       * data
       */
      final MenuHelper menuHelper;
      final DetailMenuItem detail;

      /**
       * ****************************************
       * constructor
       */
      SelectDetailClickListener (MenuHelper helper, DetailMenuItem d)
            {
            menuHelper = helper;
            detail = d;
            }

      /**
       * ****************************************
       * ClickListener implementation
       */
      @Override
      public void onClick (View view)
            {
            // Publishing comes first, so subscribers see the detail before any redraw.
            MenuItemPublisher.getInstance().setMenuItem(detail);
            menuHelper.selectedItem = detail;
            // The helper's stored root item, not the detail, decides which menu is drawn.
            menuHelper.showRootMenu(menuHelper.rootItem);
            menuHelper.refreshMenu();
            menuHelper.handleItemClick(menuHelper.selectedItem);
            }
      }
