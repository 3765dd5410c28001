/*
 * Opens the screen for the menu item last published by MenuItemPublisher. When run, it reads that
 * item and drops it if the shared navigation instance is of a different class than the caller.
 * Otherwise it casts the item to the subclass that its item type implies and starts that item's
 * target class from the navigation activity. Some item types add a mode extra to the intent.
 */
package org.zenlarix.nm_support.menu.activities;

import android.app.Activity;
import android.content.Intent;

import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.helper.HelpMode;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.items.CategoryMenuItem;
import org.zenlarix.nm_support.menu.items.DetailMenuItem;
import org.zenlarix.nm_support.menu.items.ItemGroup;
import org.zenlarix.nm_support.menu.items.LeafMenuItem;
import org.zenlarix.nm_support.menu.items.ListMenuItem;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.NodeMenuItem;
import org.zenlarix.nm_support.menu.items.RootMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class MenuItemSelectionRunnable implements Runnable
{
    final Base_LeftNavigation_Activity activity;
    /**
     * The activity that asked for selection events; only its class is compared with the shared
     * instance's class.
     */
    final Activity callerActivity;

    MenuItemSelectionRunnable(Base_LeftNavigation_Activity activity, Activity callerActivity)
    {
        this.activity = activity;
        this.callerActivity = callerActivity;
    }

    @Override
    public void run()
    {
        // The item is read when the task runs, so it is whatever was published last at that
        // moment.
        BaseMenuItem selectedItem = MenuItemPublisher.getInstance().getMenuItem();

        Base_LeftNavigation_Activity._logger.warn("MenuItemSelected: " + selectedItem.getItemType().name() + " - FROM " + callerActivity.getClass());

        // A null shared instance lets any caller through; a set instance of another class makes
        // this a no-op after logging.
        if(Base_LeftNavigation_Activity._instance != null && !Base_LeftNavigation_Activity._instance.getClass().equals(callerActivity.getClass()))
        {
            Base_LeftNavigation_Activity._logger.error("Has MenuListener form foreign class! Dont listen to that!");
            return;
        }


        switch (selectedItem.getItemType())
        {

            case Root:
                RootMenuItem rootItem = (RootMenuItem) selectedItem;
                Base_LeftNavigation_Activity._logger.trace("Root: " + rootItem.getRootType().name());

                // Only these four root types start a screen; any other root type reaches break and
                // opens nothing.
                if (rootItem.getRootType() == RootType.QUIZ || rootItem.getRootType() == RootType.GUIDE || rootItem.getRootType() == RootType.MOREAPPS || rootItem.getRootType() == RootType.RECIPES)
                {
                    Intent openMainIntent = new Intent(activity, rootItem.getTargetClass());

                    // Recipes also get show_listtype = 1; the other three root types start their
                    // target with no extras.
                    if (rootItem.getRootType() == RootType.RECIPES)
                    {
                        openMainIntent.putExtra("show_listtype", 1);
                    }

                    activity.startActivity(openMainIntent);
                }

                break;


            case Intro:
                DetailMenuItem detailItem = (DetailMenuItem) selectedItem;

                Intent openMainIntent = new Intent(activity, detailItem.getTargetClass());
                activity.startActivity(openMainIntent);
                break;

            case Sightings:

                LeafMenuItem leafItem = (LeafMenuItem) selectedItem;

                Intent openIntent = new Intent(activity, leafItem.getTargetClass());
                // The mode is sent as its enum name, e.g. "MAPVIEW", not as its GetId number.
                openIntent.putExtra("nmbase_sightingmode", leafItem.getSightingsMode().name());

                activity.startActivity(openIntent);

                break;
            case Submissions:

                NodeMenuItem nodeItem = (NodeMenuItem) selectedItem;

                Intent openSubmissionsIntent = new Intent(activity, nodeItem.getTargetClass());
                // Submissions reuse the sighting-mode key, so the target finds the submissions
                // mode name under nmbase_sightingmode.
                openSubmissionsIntent.putExtra("nmbase_sightingmode", nodeItem.getSubmissionsMode().name());

                activity.startActivity(openSubmissionsIntent);

                break;
            case ListMode:
                ItemGroup itemGroup = (ItemGroup) selectedItem;

                Intent openListIntent = new Intent(activity, itemGroup.getTargetClass());
                openListIntent.putExtra("nmbase_listmode", itemGroup.getListMode().name());

                activity.startActivity(openListIntent);

                break;
            case Help:
                CategoryMenuItem catItem = (CategoryMenuItem) selectedItem;
                Intent openTourIntent = new Intent(activity, catItem.getTargetClass());

                // Only MANUAL adds an extra: the name of the configured intro mode's default
                // value. TOUR, CONTACT and CREDITS start the target bare.
                if(catItem.getHelpMode() == HelpMode.MANUAL)
                {
                    String showManual = SupportModule.getInstance().getConfig().getIntroMode().getDefaultValue().GetName();
                    openTourIntent.putExtra("nmbase_intromode", showManual);
                }

                activity.startActivity(openTourIntent);
                break;

            // Item types without a case here leave the switch and open nothing.
            case Settings:
                Intent openSettingsIntent = new Intent(activity, ((ListMenuItem) selectedItem).getTargetClass());
                activity.startActivity(openSettingsIntent);

                break;
        }
    }
}
