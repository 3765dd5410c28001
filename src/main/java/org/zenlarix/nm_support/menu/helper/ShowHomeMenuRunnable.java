/*
 * Rebuilds the drawer's content area as the top-level home menu. It clears category mode, updates
 * the activity's unseen notification count, scrolls to the top, clears old entries, shows the
 * header and home button, hides any back button and sets the title from the home string resource.
 * It then adds a full-width view for each item in the helper's menu data and re-lays out the area
 * once, working on views directly, so it must run on the UI thread.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;
import android.widget.LinearLayout;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;

class ShowHomeMenuRunnable implements Runnable
      {
      /**********************************************
       * data
       */
      final MenuHelper menuHelper;

      /**********************************************
       * constructor
       */
      ShowHomeMenuRunnable (MenuHelper helper)
            {
            menuHelper = helper;
            }
      /**********************************************
       * runnable implementation
       */
      @Override
      public void run ()
            {
            // Leaves the category mode set by ShowCategoryMenuRunnable.
            menuHelper.inCategory = false;
            // Same count update as in the category menu; an activity of both types receives it
            // twice.
            if (menuHelper.activity instanceof Base_LeftNavigation_Activity)
                  {
                  ((Base_LeftNavigation_Activity)menuHelper.activity).SetUnseenNotificationCount(Base_LeftNavigation_Activity.LastNewNotifications);
                  }
            if (menuHelper.activity instanceof Base_LeftAndRightNavigation_Activity)
                  {
                  ((Base_LeftAndRightNavigation_Activity)menuHelper.activity).SetUnseenNotificationCount(Base_LeftNavigation_Activity.LastNewNotifications);
                  }

            menuHelper.scrollView.scrollTo(0, 0);
            menuHelper.contentArea.removeAllViews();
            // The back button is hidden at home, where there is no parent level to return to.
            if (menuHelper.backButton != null)
                  {
                  menuHelper.backButton.setVisibility(View.GONE);
                  }
            menuHelper.headerLayout.setVisibility(View.VISIBLE);
            menuHelper.homeButton.setVisibility(View.VISIBLE);
            // The title comes from a string resource, not from a menu item.
            menuHelper.titleView.setText(menuHelper.context.getString(StringResourceIds.nm_drawer_home));

            // Items come from the helper's menu data; each is created with a null parent, since
            // all of them are top-level.
            int num = menuHelper.menuData.getItems().size();
            for (int i = 0; i < num; i++)
                  {
                  BaseMenuItem item = menuHelper.menuData.getItems().get(i);
                  View itemView = menuHelper.createView(item, null);
                  // Each view from createView is added as returned, without the null check the
                  // category menu applies.
                  menuHelper.contentArea.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                  }
            // A single relayout after every item has been added.
            ViewUtils.relayout(menuHelper.contentArea);
            }
      }
