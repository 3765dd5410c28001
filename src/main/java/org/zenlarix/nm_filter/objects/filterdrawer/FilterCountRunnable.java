/*
 * Writes a "selected/all" count into the drawer's count label; for example, 12 selected ids out of
 * 40 shows "12/40". The drawer subscribes it to the selected-ids state and also runs it once
 * during setup.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;

class FilterCountRunnable implements Runnable
{
    final FilterDrawer drawer;

    FilterCountRunnable( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        int selectedCount = drawer.filterManager.selectedIdsState.getIds().size();
        int allCount = NMFilter_DataProvider.getInstance().getAllIds().size();
        drawer.countView.setText( selectedCount + "/" + allCount );
    }
}
