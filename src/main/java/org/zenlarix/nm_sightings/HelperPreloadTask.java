/*
 * Background task that groups the image advisor's genus entries into the static map
 * SightingsModule.preloadedHelperItems. Entries sharing both Latin name and kingdom end up in one
 * list.
 */
package org.zenlarix.nm_sightings;

import android.util.Pair;

import java.util.ArrayList;

import org.zenlarix.nm_support.helper_classes.JsonGenus;

class HelperPreloadTask implements Runnable {
    final SightingsModule service;

    HelperPreloadTask(SightingsModule service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            SightingsModule._logger.trace("Start preloading genus list!");

            for (JsonGenus genus : (ArrayList<JsonGenus>) service.getImageAdvisorSightings().getEntries()) {

                // Pair compares both parts with equals, so genera with the same Latin name but
                // different kingdoms get separate lists.
                Pair key = new Pair(genus.getLatinName(), genus.getKingdom());

                if (SightingsModule.preloadedHelperItems.containsKey(key) == false) {
                    SightingsModule.preloadedHelperItems.put(key, new ArrayList<>());
                }

                ArrayList<JsonGenus> helpers = (ArrayList<JsonGenus>) SightingsModule.preloadedHelperItems.get(key);

                helpers.add(genus);

                SightingsModule.preloadedHelperItems.put(key, helpers);


            }

            SightingsModule._logger.trace("Done preloading genus list! " + SightingsModule.preloadedHelperItems.size());
        }
        catch (Exception e) {
            // An exception ends preloading quietly, leaving whatever was already added in the map.
            ;
        }
    }


}
