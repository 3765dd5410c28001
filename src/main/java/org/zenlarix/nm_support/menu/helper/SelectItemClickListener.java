/*
 * Click handler for an item group: it publishes the group as the current menu item, refreshes the
 * menu and passes the helper's existing selection to handleItemClick.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.ItemGroup;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectItemClickListener implements View.OnClickListener
      {
       final MenuHelper menuHelper;
       final ItemGroup item;

      SelectItemClickListener (MenuHelper helper, ItemGroup i)
            {
            menuHelper = helper;
            item = i;
            }

      @Override
      public void onClick (View view)
            {
            MenuItemPublisher.getInstance().setMenuItem(item);
            menuHelper.refreshMenu();
            // selectedItem is not set from the group here, so handleItemClick receives whatever
            // was selected before.
            menuHelper.handleItemClick(menuHelper.selectedItem);
            }
      }
