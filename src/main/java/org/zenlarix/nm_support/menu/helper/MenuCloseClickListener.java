/*
 * Click handler that switches the helper's drawer back to its home menu, whatever view was
 * clicked; the clicked view itself is never used.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;

class MenuCloseClickListener implements View.OnClickListener
      {

      /**
       * ***************************************
       * data
       */
      final MenuHelper menuHelper;

      /**
       * ***************************************
       * constructors
       */
      MenuCloseClickListener (MenuHelper helper)
            {
            menuHelper = helper;
            }

      /**
       * ***************************************
       * MenuCloseClickListener implementation of OnClickListeners
       */
      @Override
      public void onClick (View view)
            {
            // All of the work is delegated to the helper's showHomeMenu.
            menuHelper.showHomeMenu();
            }
      }
