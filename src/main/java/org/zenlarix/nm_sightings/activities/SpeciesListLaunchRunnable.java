/*
 * Delayed launch step for SpeciesListDelayedClickListener. It builds the species list intent with
 * the origin, the sighting id and the sighting built so far, then finishes the create activity and
 * starts the list.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;

class SpeciesListLaunchRunnable implements Runnable {

    final SpeciesListDelayedClickListener listener;
    SpeciesListLaunchRunnable(SpeciesListDelayedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent speciesList = new Intent(listener.activity, NMSightings_SpeciesListActivity.class);
        if (listener.activity.cameFrom != null)
            speciesList.putExtra("nmsightings_species_camefrom", listener.activity.cameFrom);
        if (listener.activity.mySightingId != null)
            speciesList.putExtra("nmsightings_mysighting_id", listener.activity.mySightingId);

        // When a species is already chosen, its genus and kingdom are added as extras too, which
        // SpeciesListClickListener never does.
        if (listener.activity.species != null) { // pass genus and kingdom on to the species list
            speciesList.putExtra("nmsightings_species_genus", listener.activity.species.getGenus());
            speciesList.putExtra("nmsightings_species_kingdom", listener.activity.species.getKingdom());
        }
        listener.activity.buildSighting().writeToIntent(speciesList);

        listener.activity.finish();
        listener.activity.startActivity(speciesList);
    }
}
