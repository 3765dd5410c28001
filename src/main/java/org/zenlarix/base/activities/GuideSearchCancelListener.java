/*
 * Logs a warning through the guide activity's logger when the system search dialog is cancelled,
 * and changes no state.
 */
package org.zenlarix.base.activities;

import android.app.SearchManager;

class GuideSearchCancelListener implements SearchManager.OnCancelListener {
    final NMBase_GuideActivity guideActivity;

    GuideSearchCancelListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public void onCancel() {
        guideActivity.logger.warn("Search Closed: ");
    }
}
