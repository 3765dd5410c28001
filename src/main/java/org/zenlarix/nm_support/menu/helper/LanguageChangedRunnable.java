/*
 * Handles a language mode change for a MenuHelper: it logs the mode now held by
 * LanguageModePublisher and rebuilds the menu only when that mode is CONTENT.
 */
package org.zenlarix.nm_support.menu.helper;

import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

class LanguageChangedRunnable implements Runnable
      {

      /**
       * ***************************************
       * data
       */
      final MenuHelper menuHelper;

      /**
       * **************************************
       * constructor
       */
      LanguageChangedRunnable (MenuHelper helper)
            {
            menuHelper = helper;
            }

      /**
       * **************************************
       * runnable implementation
       */
      @Override
      public void run ()
            {
           // Logged at warn level; the publisher is queried again for the switch below, so both
           // calls read its current mode.
           MenuHelper._logger.warn("LangChanged: "+ LanguageModePublisher.getInstance().getLanguageMode().name()) ;
            switch (LanguageModePublisher.getInstance().getLanguageMode())
               {
               case CONTENT:
                  menuHelper.refreshMenu();
                  break;

               // Any mode other than CONTENT leaves the menu exactly as it is.
               default:
                  break;
               }
            }
      }
