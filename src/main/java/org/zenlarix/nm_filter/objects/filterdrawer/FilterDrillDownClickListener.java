/*
 * Row click handler used when the shown item has sub-branches. It looks up the clicked entry in
 * the drawer's adapter and navigates into it with setItem; entries marked special are ignored.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;
import android.widget.AdapterView;

class FilterDrillDownClickListener implements AdapterView.OnItemClickListener
{
    final FilterDrawer drawer;

    FilterDrillDownClickListener( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        FilterItem filterItem = (FilterItem) drawer.adapter.getItem( position );
        if (! filterItem.isSpecial() ) {
            drawer.setItem( filterItem );
        }
    }
}
