/*
 * Click handler for a category item: it publishes the category as the current menu item, records
 * it as the helper's selection, redraws the current root's menu, refreshes it and finally passes
 * the selection to the helper's item handling.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.CategoryMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectCategoryClickListener implements View.OnClickListener
      {

      /**
       * *****************************************
       * data
       */
      final MenuHelper menuHelper;
      final CategoryMenuItem category;

      /**
       * *****************************************
       * constructor
       */
      SelectCategoryClickListener (MenuHelper helper, CategoryMenuItem c)
            {
            menuHelper = helper;
            category = c;
            }

      /**
       * *****************************************
       * onClickListener implementation
       */
      @Override
      public void onClick (View view)
            {
            // Published first, so publisher subscribers see the category before the menu is
            // redrawn.
            MenuItemPublisher.getInstance().setMenuItem(category);
            menuHelper.selectedItem = category;
            // Redraws from the helper's stored root item, not from the category.
            menuHelper.showRootMenu(menuHelper.rootItem);
            menuHelper.refreshMenu();
            // Receives the category, since selectedItem was set just above.
            menuHelper.handleItemClick(menuHelper.selectedItem);
            }
      }
