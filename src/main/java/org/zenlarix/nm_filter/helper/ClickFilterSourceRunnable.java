/*
 * Sets the provider's filter source to CLICKFILTER while the click-filter selection state is
 * active, or to NONE otherwise, and then reruns the provider's search.
 */
package org.zenlarix.nm_filter.helper;

import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;

class ClickFilterSourceRunnable implements Runnable {
    final NMFilter_DataProvider provider;

    ClickFilterSourceRunnable(NMFilter_DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (ClickfilterSelectionState.getInstance().isActive()) {
            provider._filterSource = NMFilter_DataProvider.SetFilterSource.CLICKFILTER;
        } else {
            provider._filterSource = NMFilter_DataProvider.SetFilterSource.NONE;
        }

        // The source is assigned first so that this search already uses it.
        provider.runSearch();
    }
}
