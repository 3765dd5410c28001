/*
 * Re-applies the filter drawer's state to the shared main list model for the guide activity's
 * current list type.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_filter.objects.filterdrawer.FilterManager;
import org.zenlarix.nm_list.model.MainListModel;

class GuideFilterUpdate implements Runnable {
    final NMBase_GuideActivity activity;

    GuideFilterUpdate(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // With a filter active, the list is narrowed to the selected ids. Otherwise the limitation
        // for that list type is cleared.
        if (FilterManager.getInstance().isActive()) {
            MainListModel.getInstance().limitItems(FilterManager.getInstance().selectedIdsState.getIds(), this.activity.listType);
        } else {
            MainListModel.getInstance().resetLimitation(this.activity.listType);
        }

    }
}
