/*
 * On any click, starts the secondary screen from the navigation activity. The target class is read
 * from the support module's configuration at each click, not when the listener is created.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class SecondaryNavClickListener implements View.OnClickListener
{

    final Base_LeftNavigation_Activity activity;


    SecondaryNavClickListener(Base_LeftNavigation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent openMainIntent = new Intent(activity, SupportModule.getInstance().getConfig().getSecondaryClass());
        activity.startActivity(openMainIntent);
    }
}
