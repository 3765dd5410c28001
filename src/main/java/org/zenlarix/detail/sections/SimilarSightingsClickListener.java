/*
 * Opens the sightings list filtered to similar species, passing the genus and the common name from
 * similarCounts as extras; no species id is sent.
 */
package org.zenlarix.detail.sections;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity;

class SimilarSightingsClickListener implements View.OnClickListener {
    final SightingsEntry section;
    final View view;

    SimilarSightingsClickListener(SightingsEntry section, View view) {
        this.section = section;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(), NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class);
        // similarCounts is read at tap time, not at construction.
        intent.putExtra("nmsightings_only_genus_sightings", section.similarCounts.getGenus());
        intent.putExtra("nmsightings_only_kingdom_sightings", section.similarCounts.getCommonName());
        view.getContext().startActivity(intent);
    }
}
