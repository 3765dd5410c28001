/*
 * Redraws the language screen and restarts filtering from scratch. Click-filter selections and
 * slider filters are reset before the data provider is reinitialised from the filter module's
 * database. Only then is the language-changed dialog shown.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;

class LanguageRefreshRunnable implements Runnable {
    final NMBase_LanguageActivity activity;

    LanguageRefreshRunnable(NMBase_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLanguageViews();
        ClickfilterSelectionState.getInstance().reset();
        NMFilter_DataProvider.getInstance().clearSliderFilters();
        NMFilter_DataProvider.getInstance().init(FilterModule.getInstance().getConfig().getDatabase());
        activity.showLanguageChangedDialog();
    }
}
