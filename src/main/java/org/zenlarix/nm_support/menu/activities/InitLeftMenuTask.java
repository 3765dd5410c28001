/*
 * A task that builds the left menu by calling InitLeftMenu on its activity when it runs.
 */
package org.zenlarix.nm_support.menu.activities;

class InitLeftMenuTask implements Runnable
{
    final Base_LeftNavigation_Activity activity;

    InitLeftMenuTask(Base_LeftNavigation_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.InitLeftMenu();
    }
}
