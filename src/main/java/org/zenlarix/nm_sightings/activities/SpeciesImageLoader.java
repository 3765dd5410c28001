/*
 * Runs on a background thread to gather candidate species for a sighting's icon, then hands the
 * list to DetailSpeciesImageResultRunnable on the UI thread. A known species takes precedence,
 * with candidates found by its latin name and kingdom. With only a genus, the genus's species ids
 * are resolved through the settings store.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.ImageView;

import java.util.ArrayList;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.image_advisor.request_task.AdvisorState;

class SpeciesImageLoader implements Runnable {

    final SightingDisplayer owner;

    final JsonGenus genus;

    final JsonSpecies species;

    final ImageView imageView;

    SpeciesImageLoader(SightingDisplayer aowner, JsonGenus agenus, JsonSpecies aspecies,
                       ImageView aimageView) {
        owner = aowner;
        genus = agenus;
        species = aspecies;
        imageView = aimageView;
    }

    @Override
    public void run() {

        try {
            // The list starts empty, so with neither genus nor species the result runnable still
            // receives an empty list.
            ArrayList possibleImages = new ArrayList();
            if (genus != null && species == null) {
                possibleImages = SettingsHolder.getInstance()
                    .getSettings()
                    .getSettingsStore()
                    .getSpeciesByIds(genus.getSpeciesIds());
            }
            // This runs after the genus check and overwrites its result whenever a species is
            // present.
            if (species != null) {
                possibleImages = AdvisorState.findSpecies(species.getLatinName(), species.getKingdom());
            }
            owner.activity.runOnUiThread(new DetailSpeciesImageResultRunnable(this, possibleImages));
        } catch (Exception e) {

        }
    }
}
