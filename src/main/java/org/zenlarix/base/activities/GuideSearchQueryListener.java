/*
 * Feeds the guide search box into the shared TextSearchState: a submitted query is always stored,
 * while typing stores the text only when the box turns blank, so a clear takes effect at once.
 */
package org.zenlarix.base.activities;

import android.widget.SearchView;

import org.zenlarix.nm_filter.state.TextSearchState;

class GuideSearchQueryListener implements SearchView.OnQueryTextListener {

    final NMBase_GuideActivity activity;

    GuideSearchQueryListener(NMBase_GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        activity.logger.trace("SEARCH onQueryTextSubmit: " + newText);
        // save current query in central text state
        TextSearchState.getInstance().setText(newText);

        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.logger.trace("SEARCH onQueryTextChange: " + newText);

        // save current query in central text state if is empty (delete)
        if (newText == null || newText.replaceAll(" ", "").equals("") ) {
            TextSearchState.getInstance().setText(newText);
        }

        return true;
    }
}
