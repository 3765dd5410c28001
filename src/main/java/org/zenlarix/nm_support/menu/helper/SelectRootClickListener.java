/*
 * Click handler for a root item, which it stores as the helper's root and publishes. Roots of type
 * QUIZ, GUIDE, MOREAPPS or RECIPES are treated as a direct selection: the menu is refreshed and
 * the root goes to handleItemClick. Any other root type only shows its submenu through
 * showRootMenu.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

import org.zenlarix.nm_support.menu.items.RootMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class SelectRootClickListener implements View.OnClickListener
      {

      /**
       * ***************************************
       * data
       */
      final MenuHelper menuHelper;
      final RootMenuItem root;

      /**
       * ****************************************
       * constructor
       */
      SelectRootClickListener (MenuHelper helper, RootMenuItem r)
            {
            menuHelper = helper;
            root = r;
            }

      /**
       * ****************************************
       * ClickListener implementations
       */
      @Override
      public void onClick (View view)
            {
            // Set before the type check, because the check reads the root back from the helper.
            menuHelper.rootItem = root;
            MenuItemPublisher.getInstance().setMenuItem(root);
            // For example, a GUIDE root passes this test and is handled at once, while a root of
            // any other type falls through to the else branch.
            if ((menuHelper.rootItem.getRootType() == RootType.QUIZ) ||
                  (menuHelper.rootItem.getRootType() == RootType.GUIDE ) ||
                  (menuHelper.rootItem.getRootType() == RootType.MOREAPPS)||
                  (menuHelper.rootItem.getRootType() == RootType.RECIPES))
               {
               // The refresh comes before the click handling.
               menuHelper.refreshMenu();
               menuHelper.handleItemClick(menuHelper.rootItem);
               }
            else
               {
               // Only the submenu is shown here; handleItemClick is not called.
               menuHelper.showRootMenu(root);
               }
            }
      }
