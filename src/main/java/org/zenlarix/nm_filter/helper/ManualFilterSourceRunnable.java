/*
 * Sets the provider's filter source to MANUAL if the manual selection state is active, or to NONE
 * otherwise, and then reruns the search with that source.
 */
package org.zenlarix.nm_filter.helper;

import org.zenlarix.nm_filter.state.ManualSelectionState;

class ManualFilterSourceRunnable implements Runnable {
    final NMFilter_DataProvider provider;

    ManualFilterSourceRunnable(NMFilter_DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (ManualSelectionState.getInstance().isActive()) {
            provider._filterSource = NMFilter_DataProvider.SetFilterSource.MANUAL;
        } else {
            provider._filterSource = NMFilter_DataProvider.SetFilterSource.NONE;
        }

        provider.runSearch();
    }
}
