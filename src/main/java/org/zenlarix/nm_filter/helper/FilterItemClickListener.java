/*
 * Click listener bound to one filter row in the drawer's list; a click makes that filter current
 * and replaces the list with the filter's view.
 */
package org.zenlarix.nm_filter.helper;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener {
    final FilterItem filter;
    final FilterDrawer drawer;

    FilterItemClickListener(FilterDrawer drawer, FilterItem filterItem) {
        this.drawer = drawer;
        this.filter = filterItem;
    }

    @Override
    public void onClick(View view) {
        drawer.setCurrentFilter(filter);
        drawer.showCurrentFilter();
    }
}
