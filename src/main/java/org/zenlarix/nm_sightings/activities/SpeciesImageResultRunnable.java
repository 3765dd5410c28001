/*
 * Puts a thumbnail into the create activity's species image view from the candidate list prepared
 * by SpeciesImageLoadRunnable. Candidates are tried in list order, and for each one an asset image
 * is tried before the stored thumbnail. The first success ends the search.
 */
package org.zenlarix.nm_sightings.activities;

import java.util.ArrayList;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SpeciesImageResultRunnable implements Runnable {

    final SpeciesImageLoadRunnable loadRunnable;
    final ArrayList<JsonSpecies> species;

    SpeciesImageResultRunnable(SpeciesImageLoadRunnable loadRunnable, ArrayList<JsonSpecies> species) {
        this.loadRunnable = loadRunnable;
        this.species = species;
    }

    @Override
    public void run() {

        // A null or empty list leaves the current thumbnail untouched.
        if (species != null && species.size() > 0) {

            NMSightings_CreateActivity._logger.info(species.size() + " Try find species image from specieslist");

            for (JsonSpecies currSpecies : species) {
                // try load image from assets
                if (SpeciesThumbnailLoader.showSpeciesThumbnail(loadRunnable.activity, currSpecies, loadRunnable.activity.speciesThumb)) {
                    NMSightings_CreateActivity._logger.info("Correct image from assets: " + currSpecies);
                    return; // ..dont continue
                }

                // otherwise try the stored thumbnail
                if (ImageLoader.loadImageDefault(
                        BinaryObjectTableSource.Thumb_Listview,
                        SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(currSpecies.GetId()),
                        loadRunnable.activity.speciesThumb,
                        org.zenlarix.DrawableIds.species_nothumb_small)) {
                    NMSightings_CreateActivity._logger.info("Correct image from sdcard: " + currSpecies);
                    break;
                }
            }
        }
    }
}
