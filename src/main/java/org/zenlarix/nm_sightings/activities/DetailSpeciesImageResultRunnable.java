package org.zenlarix.nm_sightings.activities;

import java.util.ArrayList;

import org.zenlarix.DrawableIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

/**
 * Tries the candidate species in list order and stops at the first one whose thumbnail loads.
 */
class DetailSpeciesImageResultRunnable implements Runnable {

    final SpeciesImageLoader task;

    final ArrayList speciesImages;

    DetailSpeciesImageResultRunnable(SpeciesImageLoader atask, ArrayList aspeciesImages) {
        task = atask;
        speciesImages = aspeciesImages;
    }

    @Override
    public void run() {
        // A null or empty candidate list leaves the icon unchanged.
        if (speciesImages != null && speciesImages.size() > 0) {
            NMSightings_DetailActivity._logger.info(speciesImages.size()
                                                               + " Try find species image from specieslist");
            for (Object obj : speciesImages) {
                JsonSpecies speciesObj = (JsonSpecies) obj;

                // For each candidate, the bundled thumbnail is tried before the stored one found
                // by species id.
                if (SpeciesThumbnailLoader.showSpeciesThumbnail(task.owner.activity, speciesObj,
                    task.imageView)) {
                    NMSightings_DetailActivity._logger.info("Correct image from assets: " + obj);
                    break;
                }

                boolean sucsess = ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                    SettingsHolder.getInstance()
                        .getSettings()
                        .getItemsDb()
                        .getThumbnailIdBySpeciesId(speciesObj.GetId())
                        .intValue(),
                    task.imageView,
                    DrawableIds.species_nothumb_small);
                if (sucsess) {
                    NMSightings_DetailActivity._logger.info("Correct image from sdcard: " + obj);
                    break;
                }
            }
        }
    }
}
