/*
 * Click handler put on the open/close button while the drawer is minimized. Each click asks the
 * drawer to maximize the filter area.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;

class DrawerMaximizeClickListener implements View.OnClickListener
{
    final FilterDrawer drawer;

    DrawerMaximizeClickListener( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void onClick( View v ) {
        this.drawer.maximizeFilter();
    }
}
