/*
 * Feeds the search view's text into the genus list activity. A submitted query is stored as
 * searchQuery, and the list is rebuilt through onGenusListLoaded(null), after which the search
 * view loses focus. Typing rebuilds the list only once the text becomes blank.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.SearchView;

import org.zenlarix.nm_sightings.communication.models.SightingsSearch;

class GenusSearchQueryListener implements SearchView.OnQueryTextListener {
    final NMSightings_GenusListActivity activity;
    final SearchView searchView;

    GenusSearchQueryListener(NMSightings_GenusListActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    public boolean onQueryTextSubmit(String query) {
        NMSightings_GenusListActivity._logger.info("SEARCH onQueryTextSubmit: " + query);
        this.activity.searchQuery = query;
        this.activity.onGenusListLoaded((SightingsSearch) null);
        this.searchView.clearFocus();
        return true;
    }

    public boolean onQueryTextChange(String newText) {
        NMSightings_GenusListActivity._logger.info("SEARCH onQueryTextChange: " + newText);
        boolean hasText = false;
        // Blank means null or only spaces, such as "  ". In that case the list returns to its
        // unfiltered form and false lets SearchView run its default action. Non-blank text returns
        // true and leaves filtering until submit.
        if (newText == null || newText.replaceAll(" ", "").equals("")) {
            this.activity.searchQuery = newText;
            this.activity.onGenusListLoaded((SightingsSearch) null);
        } else {
            hasText = true;
        }
        return hasText;
    }
}
