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
    final JsonGenus speciesItem;
    final JsonSpecies imageItem;
    final ImageView imageView;

    DisplaySpeciesImageLoadRunnable(NMSightings_DisplayActivity activity, JsonGenus speciesItem, JsonSpecies imageItem, ImageView imageView) {
        this.activity = activity;
        this.speciesItem = speciesItem;
        this.imageItem = imageItem;
        this.imageView = imageView;
    }

    public void run() {
        try {
            ArrayList<JsonSpecies> specieslist = new ArrayList<>();
            // The genus's species are used only when there is a genus and no image item; otherwise
            // this stays an empty list.
            ArrayList<JsonSpecies> genusSpecies = this.speciesItem != null && this.imageItem == null
                    ? SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesByIds(this.speciesItem.getSpeciesIds())
                    : specieslist;
            // An image item wins over the genus, and its species are found by Latin name and
            // kingdom.
            ArrayList<JsonSpecies> foundSpecies = this.imageItem != null
                    ? AdvisorState.findSpecies(this.imageItem.getLatinName(), this.imageItem.getKingdom())
                    : genusSpecies;
            this.activity.runOnUiThread(new SpeciesImageApplyRunnable(this, foundSpecies));
        } catch (Exception e) {
        }
    }
}
