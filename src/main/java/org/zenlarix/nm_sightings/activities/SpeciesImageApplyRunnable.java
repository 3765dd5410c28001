/*
 * Fills the loader's image view with a thumbnail for the first species in the list that has one.
 * For each species in order it first tries SpeciesThumbnailLoader, then ImageLoader with the
 * species' thumbnail id from the items database, and it stops at the first success.
 */
package org.zenlarix.nm_sightings.activities;

import java.util.ArrayList;
import java.util.Iterator;

import org.zenlarix.DrawableIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SpeciesImageApplyRunnable implements Runnable {
    final DisplaySpeciesImageLoadRunnable loader;
    final ArrayList<JsonSpecies> speciesList;

    SpeciesImageApplyRunnable(DisplaySpeciesImageLoadRunnable loader, ArrayList<JsonSpecies> speciesList) {
        this.loader = loader;
        this.speciesList = speciesList;
    }

    public void run() {
        // A null or empty list leaves the image view untouched.
        if (this.speciesList != null && this.speciesList.size() > 0) {
            NMSightings_DisplayActivity._logger.info(this.speciesList.size() + " Try find species image from specieslist");
            Iterator it = this.speciesList.iterator();
            while (it.hasNext()) {
                JsonSpecies item = (JsonSpecies) it.next();
                if (SpeciesThumbnailLoader.showSpeciesThumbnail(this.loader.activity, item, this.loader.imageView)) {
                    NMSightings_DisplayActivity._logger.info("Correct image from assets: " + item);
                    return;
                } else if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(item.GetId()).intValue(), this.loader.imageView, DrawableIds.species_nothumb_small)) {
                    NMSightings_DisplayActivity._logger.info("Correct image from sdcard: " + item);
                    return;
                }
            }
        }
    }
}
