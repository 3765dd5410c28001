/*
 * A click listener that closes the menu drawer through the activity's menu manager, whichever view
 * was clicked.
 */
package org.zenlarix.nm_support.menu.activities;

import android.view.View;

class NMSupportMenuClickListener implements View.OnClickListener
{
    final NMSupport_MenuActivity activity;

    NMSupportMenuClickListener(NMSupport_MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.menuManager.closeDrawer();
    }
}
