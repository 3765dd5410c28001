/*
 * Click listener for the reset button: with a current filter it resets that filter and rebuilds
 * its view, and with none it does nothing.
 */
package org.zenlarix.nm_filter.helper;

import android.view.View;

class FilterDrawerResetListener implements View.OnClickListener {
    final FilterDrawer drawer;

    FilterDrawerResetListener(FilterDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
        if (drawer.currentFilter != null) {
            drawer.currentFilter.reset();
            drawer.showCurrentFilter();
        }
    }
}
