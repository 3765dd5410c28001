/*
 * Rebuilds the drawer's content area to list the children of one root item. It marks the helper as
 * being in a category, updates the activity's unseen notification count, scrolls to the top,
 * clears old entries, hides the header and home button, shows the back button with the configured
 * header icon and sets the title. It then adds one full-width view for each child that createView
 * returns and re-lays out the area once. It touches views directly, so it has to run on the UI
 * thread.
 */
package org.zenlarix.nm_support.menu.helper;

import android.view.View;
import android.widget.LinearLayout;

import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.helper_classes.ViewUtils;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.RootMenuItem;

class ShowCategoryMenuRunnable implements Runnable
      {
      /**********************************************
       * data
       */
      final MenuHelper menuHelper;
      final RootMenuItem menuItem;

      /**********************************************
       * constructor
       */
      ShowCategoryMenuRunnable (MenuHelper helper, RootMenuItem item)
            {
            menuHelper = helper;
            menuItem = item;
            }

      /**********************************************
       * runnable implementation
       */
      @Override
      public void run ()
            {
            // Marks category mode; ShowHomeMenuRunnable clears this flag again.
            menuHelper.inCategory = true;
            // The two instanceof checks are independent, so an activity of both types gets the
            // count set twice; the value always comes from Base_LeftNavigation_Activity's static
            // LastNewNotifications.
            if (menuHelper.activity instanceof Base_LeftNavigation_Activity)
                  {
                  ((Base_LeftNavigation_Activity)menuHelper.activity).SetUnseenNotificationCount(Base_LeftNavigation_Activity.LastNewNotifications);
                  }
            if (menuHelper.activity instanceof Base_LeftAndRightNavigation_Activity)
                  {
                  ((Base_LeftAndRightNavigation_Activity)menuHelper.activity).SetUnseenNotificationCount(Base_LeftNavigation_Activity.LastNewNotifications);
                  }
            // Starts at the top, because the list is about to be replaced.
            menuHelper.scrollView.scrollTo(0, 0);
            // Old entries are removed first, so repeated runs do not stack children.
            menuHelper.contentArea.removeAllViews();
            menuHelper.headerLayout.setVisibility(View.GONE);
            // The back button is optional; without it, only the other header views change.
            if (menuHelper.backButton != null)
                  {
                  menuHelper.backButton.setVisibility(View.VISIBLE);
                  menuHelper.backButton.setImageDrawable(menuHelper.context.getResources().getDrawable(SupportModule.getInstance().getConfig().getHeaderIconId()));
                  }
            menuHelper.homeButton.setVisibility(View.GONE);
            menuHelper.titleView.setText(menuItem.getTitle(menuHelper.context));

            // Size is read once; for example, a root with 3 children gives i = 0, 1, 2, and each
            // child goes to createView with this root as its parent.
            int num = menuItem.getChildren().size();
            for (int i = 0; i < num; i++)
                  {
                  BaseMenuItem item = menuItem.getChildren().get(i);
                  View itemView = menuHelper.createView(item, menuItem);
                  // createView may return null for a child; such a child is skipped and gets no
                  // row.
                  if (itemView != null)
                        {
                        menuHelper.contentArea.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        }
                  }
            // Re-lays out the area once, after every child has been added.
            ViewUtils.relayout(menuHelper.contentArea);
            }
      }
