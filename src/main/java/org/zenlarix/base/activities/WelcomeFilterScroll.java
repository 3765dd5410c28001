/*
 * Refreshes the main list model for list type 0 from the filter drawer. With a filter active, it
 * requests the main list in the guide sort mode saved in settings. Otherwise it clears that type's
 * limitation.
 */
package org.zenlarix.base.activities;

import org.zenlarix.nm_filter.objects.filterdrawer.FilterManager;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_list.model.MainListModel;

class WelcomeFilterScroll implements Runnable {
    final NMBase_WelcomeActivity activity;

    WelcomeFilterScroll(NMBase_WelcomeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (FilterManager.getInstance().isActive()) {
            MainListModel.getInstance().getMainList(SettingsHolder.getInstance().getSettings().getSettingsStore().getGuideSortMode(), 0);
        } else {
            MainListModel.getInstance().resetLimitation(0);
        }

    }
}
