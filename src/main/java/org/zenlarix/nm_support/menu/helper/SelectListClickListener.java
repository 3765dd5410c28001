/*
 * Click handler for a list item: it publishes the list as the current menu item, sets it as the
 * helper's selection, redraws the stored root's menu, refreshes it and then hands the list to
 * handleItemClick.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.ListMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectListClickListener implements View.OnClickListener
      {

      /**
       * *****************************************
       * data
       */
      final MenuHelper menuHelper;
      final ListMenuItem list;

      /**
       * *****************************************
       * constructor
       */
      SelectListClickListener (MenuHelper helper, ListMenuItem l)
            {
            menuHelper = helper;
            list = l;
            }

      /**
       * *****************************************
       * onClickListener implementation
       */
      @Override
      public void onClick (View view)
            {
            // Publishing comes first, so subscribers see the list before the redraw.
            MenuItemPublisher.getInstance().setMenuItem(list);
            menuHelper.selectedItem = list;
            // The helper's stored root item, not the list, chooses the menu shown.
            menuHelper.showRootMenu(menuHelper.rootItem);
            menuHelper.refreshMenu();
            menuHelper.handleItemClick(menuHelper.selectedItem);
            }
      }
