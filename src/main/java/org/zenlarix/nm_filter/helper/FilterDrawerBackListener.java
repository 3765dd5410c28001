/*
 * Click listener for the drawer's back button; it forwards to onBackPressed and ignores whether
 * the event was handled.
 */
package org.zenlarix.nm_filter.helper;

import android.view.View;

class FilterDrawerBackListener implements View.OnClickListener {
    final FilterDrawer drawer;

    FilterDrawerBackListener(FilterDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        drawer.onBackPressed();
    }
}
