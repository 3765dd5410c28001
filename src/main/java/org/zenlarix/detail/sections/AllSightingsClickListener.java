/*
 * Opens the species sightings list when the "all sightings" row of a sightings section is tapped,
 * sending the section's species id as an extra.
 */
package org.zenlarix.detail.sections;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity;

class AllSightingsClickListener implements View.OnClickListener {
    final SightingsEntry section;
    final View view;

    AllSightingsClickListener(SightingsEntry section, View view) {
        this.section = section;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the view passed at construction, not from the tapped view v, and
        // the species id is read from the section at tap time.
        Intent intent = new Intent(view.getContext(), NMSightings_StGv_OnlySpecificSpecies_SightingsListActivity.class);
        intent.putExtra("nmsightings_only_species_sightings", section.speciesCounts.getNmId());
        view.getContext().startActivity(intent);
    }
}
