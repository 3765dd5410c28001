/*
 * Click handler for a node item: it publishes the node as the current menu item, stores it as the
 * helper's selection, redraws the stored root's menu, refreshes it and passes the node to
 * handleItemClick.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.NodeMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectNodeClickListener implements View.OnClickListener
      {

      /**
       * *****************************************
       * data
       */
      final MenuHelper menuHelper;
      final NodeMenuItem node;

      /**
       * *****************************************
       * constructor
       */
      SelectNodeClickListener (MenuHelper helper, NodeMenuItem n)
            {
            menuHelper = helper;
            node = n;
            }

      /**
       * *****************************************
       * onClickListener implementation
       */
      @Override
      public void onClick (View view)
            {
            // Publishing comes first, so subscribers see the node before the menu is rebuilt.
            MenuItemPublisher.getInstance().setMenuItem(node);
            menuHelper.selectedItem = node;
            // Redraws from the helper's stored root item rather than from the node.
            menuHelper.showRootMenu(menuHelper.rootItem);
            menuHelper.refreshMenu();
            menuHelper.handleItemClick(menuHelper.selectedItem);
            }
      }
