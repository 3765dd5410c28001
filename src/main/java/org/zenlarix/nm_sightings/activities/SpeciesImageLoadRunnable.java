/*
 * Gathers candidate species for the thumbnail and posts them to SpeciesImageResultRunnable on the
 * UI thread. With only a genus, the candidates are that genus's species looked up in the settings
 * store. With a species, AdvisorState.findSpecies searches by latin name and kingdom, and that
 * result wins over the genus. With neither, an empty list is posted, and after an exception
 * nothing is posted.
 */
package org.zenlarix.nm_sightings.activities;

import java.util.ArrayList;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.image_advisor.request_task.AdvisorState;

class SpeciesImageLoadRunnable implements Runnable {

    final NMSightings_CreateActivity activity;
    final JsonGenus genus;
    final JsonSpecies species;

    SpeciesImageLoadRunnable(NMSightings_CreateActivity activity, JsonGenus genus, JsonSpecies species) {
        this.activity = activity;
        this.genus = genus;
        this.species = species;
    }

    @Override
    public void run() {

        try {
            ArrayList<JsonSpecies> species = new ArrayList<>();

            if (this.genus != null && this.species == null) {
                species = SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesByIds(this.genus.getSpeciesIds());
            }

            if (this.species != null) {
                species = AdvisorState.findSpecies(this.species.getLatinName(), this.species.getKingdom());
            }

            activity.runOnUiThread(new SpeciesImageResultRunnable(this, species));

        } catch (Exception e) {}
    }
}
