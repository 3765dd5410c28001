/*
 * Row click handler for lists without sub-branches.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;
import android.widget.AdapterView;

class FilterToggleClickListener implements AdapterView.OnItemClickListener
{
    final FilterDrawer drawer;

    FilterToggleClickListener( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        FilterItem filterItem = (FilterItem) drawer.adapter.getItem( position );
        // Special entries are ignored. Otherwise the clicked entry's selection is toggled, the
        // selection of the drawer's current item is pushed to the click-filter state, the rows are
        // redrawn and reset visibility is updated.
        if (! filterItem.isSpecial() ) {
            filterItem.toggleSelection();
            drawer.filterManager.clickfilterState.setSelected( drawer.currentItem.getSelectedIds(), drawer.currentItem.isResettable() );
            drawer.adapter.notifyDataSetChanged();
            drawer.updateResetVisibility();
        }
    }
}
