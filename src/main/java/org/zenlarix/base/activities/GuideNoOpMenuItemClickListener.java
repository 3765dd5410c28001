/*
 * Menu item click listener for the guide activity that does no work of its own.
 */
package org.zenlarix.base.activities;

import android.view.MenuItem;

class GuideNoOpMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final NMBase_GuideActivity guideActivity;

    GuideNoOpMenuItemClickListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the click to the default menu handling.
        return false;
    }
}
