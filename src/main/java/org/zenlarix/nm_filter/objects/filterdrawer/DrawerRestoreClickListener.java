/*
 * Click handler put on the open/close button after a maximize. Each click calls minimizeFilter, so
 * the button keeps alternating between the two states.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;

class DrawerRestoreClickListener implements View.OnClickListener
{
    final FilterDrawer drawer;

    DrawerRestoreClickListener( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void onClick( View v ) {
        this.drawer.minimizeFilter();
    }
}
