/*
 * When the search action expands, fills the guide's search view with the shared text search
 * state's current text and submits it. Collapsing needs no extra work.
 */
package org.zenlarix.base.activities;

import android.view.MenuItem;

import org.zenlarix.nm_filter.state.TextSearchState;

class GuideSearchActionExpandListener implements MenuItem.OnActionExpandListener {
    final NMBase_GuideActivity guideActivity;

    GuideSearchActionExpandListener(NMBase_GuideActivity activity) {
        guideActivity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // The true argument submits the query at once.
        guideActivity.searchView.setQuery(TextSearchState.getInstance().getTextOrEmpty(), true);
        // Returning true lets the expand and collapse go ahead.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }
}
