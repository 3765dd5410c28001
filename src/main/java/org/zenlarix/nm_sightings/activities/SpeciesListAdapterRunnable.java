/*
 * Second half of the genus list reload, run on the UI thread after SpeciesListLoadRunnable has
 * filled genusItems. It builds a new GenusAdapter, attaches it and a GenusItemClickListener to the
 * list view, then hides the loading dialog.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.adapters.GenusAdapter;

class SpeciesListAdapterRunnable implements Runnable {
    final SpeciesListLoadRunnable loadRunnable;

    SpeciesListAdapterRunnable(SpeciesListLoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    public void run() {
        String s = null;
        // A blank query, meaning null or only spaces, is passed to the adapter as null.
        if (!(this.loadRunnable.activity.searchQuery == null || this.loadRunnable.activity.searchQuery.replaceAll(" ", "").equals(""))) {
            s = this.loadRunnable.activity.searchQuery;
        }
        this.loadRunnable.activity.adapter = new GenusAdapter(this.loadRunnable.activity.genusItems, this.loadRunnable.activity, s);
        this.loadRunnable.activity.genusListView.setAdapter(this.loadRunnable.activity.adapter);
        this.loadRunnable.activity.genusListView.setOnItemClickListener(new GenusItemClickListener(this));
        this.loadRunnable.activity.HideLoadingDialog();
    }
}
