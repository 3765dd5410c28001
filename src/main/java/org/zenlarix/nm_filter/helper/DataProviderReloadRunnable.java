/*
 * Runnable whose run method only calls runSearch on the provider it was built with.
 */
package org.zenlarix.nm_filter.helper;

class DataProviderReloadRunnable implements Runnable {
    final NMFilter_DataProvider provider;

    DataProviderReloadRunnable(NMFilter_DataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.runSearch();
    }
}
