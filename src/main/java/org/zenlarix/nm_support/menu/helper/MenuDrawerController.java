/*
 * Drives a drawer layout and the menu view inside it. The constructor stores both; if both are
 * present, it sets the drawer shadow and subscribes a language-change handler to the shared
 * LanguageModePublisher. Reload and close requests are posted to the drawer layout as runnables,
 * so they run later on the UI thread in the order posted. InitEventListener resets, creates and
 * subscribes the handler in a fixed order, and calls the publisher's purge before each new
 * subscription.
 */
package org.zenlarix.nm_support.menu.helper;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

/**
 * the DrawerController drives the Drawer
 * <p/>
 * Drawer        -> whole drawer container
 * MenuWrapper   -> whole menu, part of Drawer
 * <p/>
 */
public class MenuDrawerController
      {
      static Logger _logger = LogManager.getLogger(MenuDrawerController.class);

      /**
       * *****************************************************************
       * data
       */
      private Runnable eventListener;

      /**
       * Package-visible so the posted tasks can reach the layout and the menu view directly.
       */
      DrawerLayout drawerLayout;
      View menuView;

      /**
       * ****************************************************************
       * constructor
       */
      public MenuDrawerController (DrawerLayout drawerLayout, View menuWrapper)
            {
            this.drawerLayout = drawerLayout;
            this.menuView = menuWrapper;

            // If either argument is null, only an error is logged: no shadow is set and no
            // language handler is subscribed.
            if (this.drawerLayout == null)
                  {
                  _logger.error("DrawerLayout is NULL");
                  }
            else if (this.menuView == null)
                  {

                  _logger.error("MenuWrapper is NULL");
                  }
            else
                  {

                  // set a custom shadow that overlays the main content when the drawer opens
                  this.drawerLayout.setDrawerShadow(DrawableIds.drawer_shadow, GravityCompat.START);
                  // Runs only after both views are known to be present.
                  InitEventListener();
                  }
            }

      /**
       * *******************************************************************
       * methods
       */
      public void closeDrawerLater ()
            {
            // Posting defers the close until the UI thread handles the queued task.
            drawerLayout.post(new CloseDrawerTask(this));
            }

      public void refreshMenuLater ()
            {
            drawerLayout.post(new ReloadRunnable(this));
            }

      public void refreshIfDrawerOpen ()
            {
            // Only an open drawer is refreshed; a closed drawer is left untouched.
            if (drawerLayout.isDrawerOpen(menuView))
                  {
                  // Both tasks go to the same layout queue, so the reload runs before the close.
                  refreshMenuLater();
                  closeDrawerLater();
                  }
            }

      /**
       * *******************************
       * caring listeners
       */
      public void ResetAllEventlistener ()
            {
            // Clears the local handler and calls purge on the shared publisher before a new
            // subscription is made.
            eventListener = null;
            LanguageModePublisher.getInstance().purge();
            }

      public void InitEventListener ()
            {
            // Order matters: after the reset the field is null, so subscribing before
            // SetAllEventListener would pass null to the publisher.
            ResetAllEventlistener();
            SetAllEventListener();
            // Subscribes the handler just created, through the publisher's subscribeOnMain.
            LanguageModePublisher.getInstance().subscribeOnMain(eventListener);
            }

      public void SetAllEventListener ()
            {
            // Each call replaces the field with a fresh handler bound to this controller.
            eventListener = new MenuDrawerLanguageChangedRunnable(this);
            }
      }
