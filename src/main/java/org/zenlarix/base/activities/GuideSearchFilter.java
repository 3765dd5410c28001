/*
 * Pushes the current text-search input into the main list model, then redisplays whichever list
 * the guide activity is showing.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_filter.state.TextSearchState;
import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_support.menu.helper.ListMode;

class GuideSearchFilter implements Runnable {
    final NMBase_GuideActivity activity;

    GuideSearchFilter(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    public void run() {
        MainListModel.getInstance().setSearchText(TextSearchState.getInstance().GetText());
        // Any mode other than ALLSPECIES falls back to the identify list.
        if (this.activity.listMode == ListMode.ALLSPECIES) {
            this.activity.showAllSpeciesList();
        } else {
            this.activity.showIdentifyList();
        }

    }
}
