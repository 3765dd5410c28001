/*
 * Copies the text-search state into the provider, storing an empty text as null, and reruns the
 * search only while the side menu is closing.
 */
package org.zenlarix.nm_filter.helper;

import org.zenlarix.nm_filter.state.TextSearchState;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;

class SearchTextRunnable implements Runnable {
    final NMFilter_DataProvider provider;

    SearchTextRunnable(NMFilter_DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider._searchText = TextSearchState.getInstance().GetText();

        if (provider._searchText == null || "".equals(provider._searchText)) {
            provider._searchText = null;
        }

        // When the menu is not closing, the text is stored but no search runs until something else
        // calls runSearch.
        if (Base_LeftAndRightNavigation_Activity.sideMenuClosing) {
            provider.runSearch();
        }
    }
}
