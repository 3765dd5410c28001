/*
 * Rebuilds the genus list's items. It picks either all genera or only the internal list, then
 * fills genusItems with the sectioned list, or with search results when the query is not blank.
 * Finally it posts SpeciesListAdapterRunnable to the UI thread to display them.
 */
package org.zenlarix.nm_sightings.activities;

class SpeciesListLoadRunnable implements Runnable {
    final NMSightings_GenusListActivity activity;

    SpeciesListLoadRunnable(NMSightings_GenusListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Clearing first keeps entries from an earlier load or search out of the new list.
        this.activity.genusItems.clear();
        if (this.activity.showAllGenera) {
            this.activity.genusList = this.activity.getAllGenusList();
        } else {
            this.activity.genusList = this.activity.getInternalGenusList();
        }
        if (this.activity.searchQuery == null || this.activity.searchQuery.replace(" ", "").equals("")) {
            this.activity.genusItems.addAll(this.activity.genusList.getSectionedList());
        } else {
            this.activity.genusItems.addAll(this.activity.genusList.search(this.activity.searchQuery));
        }
        NMSightings_GenusListActivity._logger.info("SpeciesList: " + this.activity.genusItems.size());
        this.activity.runOnUiThread(new SpeciesListAdapterRunnable(this));
    }
}
