/*
 * Logs a warning through the guide activity's logger when the system search dialog is dismissed,
 * and does nothing else.
 */
package org.zenlarix.base.activities;

import android.app.SearchManager;

class GuideSearchDismissListener implements SearchManager.OnDismissListener {
    final NMBase_GuideActivity guideActivity;

    GuideSearchDismissListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public void onDismiss() {
        guideActivity.logger.warn("Search Dismissed: ");
    }
}
