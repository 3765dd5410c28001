/*
 * Click handler for a leaf item: it publishes the leaf as the current menu item, makes it the
 * helper's selection, redraws the stored root's menu, refreshes it and then sends the leaf to
 * handleItemClick.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.LeafMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectLeafClickListener implements View.OnClickListener
      {

      /**
       * *****************************************
       * data
       */
      final MenuHelper menuHelper;
      final LeafMenuItem leaf;

      /**
       * *****************************************
       * constructor
       */
      SelectLeafClickListener (MenuHelper helper, LeafMenuItem l)
            {
            menuHelper = helper;
            leaf = l;
            }

      /**
       * *****************************************
       * onClickListener implementation
       */
      @Override
      public void onClick (View view)
            {
            // Publishing comes first, so subscribers learn of the leaf before the menu changes.
            MenuItemPublisher.getInstance().setMenuItem(leaf);
            menuHelper.selectedItem = leaf;
            // The menu redrawn is that of the helper's stored root item, not one derived from the
            // leaf.
            menuHelper.showRootMenu(menuHelper.rootItem);
            menuHelper.refreshMenu();
            menuHelper.handleItemClick(menuHelper.selectedItem);
            }
      }
