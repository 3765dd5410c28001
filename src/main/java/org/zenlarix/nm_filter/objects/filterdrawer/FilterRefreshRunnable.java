/*
 * Publishes the current item's selected ids and resettable flag to the click-filter state, then
 * updates the drawer's reset button.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

class FilterRefreshRunnable implements Runnable
{
    final FilterDrawer drawer;

    FilterRefreshRunnable( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.filterManager.clickfilterState.setSelected( drawer.currentItem.getSelectedIds(), drawer.currentItem.isResettable() );
        drawer.updateResetVisibility();
    }
}
