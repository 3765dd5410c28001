/*
 * Click handler for the open/close button. Each click calls the drawer's minimizeFilter, which
 * collapses the filter area down to its top bar.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;

class DrawerMinimizeClickListener implements View.OnClickListener
{
    final FilterDrawer drawer;

    DrawerMinimizeClickListener( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void onClick( View v ) {
        this.drawer.minimizeFilter();
    }
}
