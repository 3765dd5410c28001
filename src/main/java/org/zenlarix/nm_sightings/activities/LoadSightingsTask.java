/*
 * Starts loading a sightings list, choosing the SightingsModule call by the activity's
 * sightingsMode.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.SightingsModule;

class LoadSightingsTask implements Runnable {
    final NMSightings_StGv_SightingsListActivity activity;

    LoadSightingsTask(NMSightings_StGv_SightingsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // ALLSIGHTINGS, PHOTOVIEW and ONLYSPECIFICSPECIES share one query. Filter and sort come
        // from static fields, so every list activity instance uses the same values, while member,
        // species, genus and kingdom are per activity. A mode without a case falls through the
        // switch and makes no call.
        switch (this.activity.sightingsMode) {
            case ALLSIGHTINGS:
            case PHOTOVIEW:
            case ONLYSPECIFICSPECIES:
                SightingsModule
                        .getInstance()
                        .startGetSightingsList(activity, NMSightings_StGv_SightingsListActivity.listFilter, NMSightings_StGv_SightingsListActivity.listSort,
                                activity.memberId,
                                activity.speciesId,
                                activity.genus,
                                activity.kingdom);
                break;
            // This mode passes only speciesId, and logs it first.
            case MYSIGHTINGS:
                activity._logger.info("StartGetMySightingsList_FromLocalDb: " + activity.speciesId);
                SightingsModule
                        .getInstance()
                        .showLocalSightings(this.activity, activity.speciesId);
                break;
            case MEMBERLIKED:
                // The liked sightings of the member the list was opened for.
                SightingsModule
                        .getInstance()
                        .requestSpeciesSightings(activity, activity.likedByMemberId);
                break; // MEMBERLIKED
        }
    }
}
