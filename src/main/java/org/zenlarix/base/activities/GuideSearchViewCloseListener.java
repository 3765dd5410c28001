/*
 * Close listener for the guide's search view that adds no behavior.
 */
package org.zenlarix.base.activities;

import android.widget.SearchView;

class GuideSearchViewCloseListener implements SearchView.OnCloseListener {
    final NMBase_GuideActivity guideActivity;

    GuideSearchViewCloseListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public boolean onClose() {
        // Returning false keeps the search view's default close handling.
        return false;
    }
}
