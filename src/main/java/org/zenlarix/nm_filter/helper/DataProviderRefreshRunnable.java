/*
 * Runnable that only reruns the given provider's search and sets no provider state first.
 */
package org.zenlarix.nm_filter.helper;

class DataProviderRefreshRunnable implements Runnable {
    final NMFilter_DataProvider provider;

    DataProviderRefreshRunnable(NMFilter_DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.runSearch();
    }
}
