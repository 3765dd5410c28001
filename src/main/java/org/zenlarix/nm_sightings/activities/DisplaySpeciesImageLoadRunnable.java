/*
 * Works out the species behind a display entry and passes them to the activity's UI thread. With a
 * species, matches come from AdvisorState.findSpecies. With only a genus, the settings store
 * supplies that genus's species by id, and with neither the list is empty. The result, together
 * with this runnable, which carries the imageView, goes to SpeciesImageApplyRunnable.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.ImageView;

import java.util.ArrayList;

import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

/**
 * Looks up candidate species for a thumbnail away from the UI thread, then hands them to the UI
 * thread.
 */
class DisplaySpeciesImageLoadRunnable implements Runnable {
    final NMSightings_DisplayActivity activity;
    final JsonGenus genus;
    final JsonSpecies species;
    final ImageView imageView;

    DisplaySpeciesImageLoadRunnable(NMSightings_DisplayActivity activity, JsonGenus genus, JsonSpecies species, ImageView imageView) {
        this.activity = activity;
        this.genus = genus;
        this.species = species;
        this.imageView = imageView;
    }

    /**
     * With both a genus and a species, the genus lookup is skipped, so only findSpecies runs.
     */
    public void run() {
        try {
            // Serves as the result when neither branch applies, for example when genus and species
            // are both null.
            ArrayList<JsonSpecies> specieslist = new ArrayList<>();
            // The genus's species are used only when there is a genus and no species; otherwise
            // this stays an empty list.
            ArrayList<JsonSpecies> genusSpecies = this.genus != null && this.species == null
                    ? SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesByIds(this.genus.getSpeciesIds())
                    : specieslist;
            // A species wins over the genus, and matching species are found by Latin name and
            // kingdom.
            ArrayList<JsonSpecies> foundSpecies = this.species != null
                    ? AdvisorState.findSpecies(this.species.getLatinName(), this.species.getKingdom())
                    : genusSpecies;
            // The list is handed over through runOnUiThread so all view work happens on the UI
            // thread. If a lookup throws, control jumps to the empty catch and nothing is posted.
            this.activity.runOnUiThread(new SpeciesImageApplyRunnable(this, foundSpecies));
        } catch (Exception e) {
        }
    }
}
