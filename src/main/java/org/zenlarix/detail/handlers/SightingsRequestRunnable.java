/*
 * Requests a sightings count, cycling a shared static counter on DetailUi. The request goes
 * through the owner's onResult with the sightings handler only when the counter is within
 * 1..maxItems and the handler has species; otherwise it is answered through the base activity's
 * static onResponse.
 */
package org.zenlarix.detail.handlers;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.activities.NMSightings_BaseCommunicationMenuItemsActivity;
import org.zenlarix.nm_sightings.communication.request.SightingsCount_RequestObject;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;

class SightingsRequestRunnable implements Runnable {
    final DetailUi owner;

    SightingsRequestRunnable(DetailUi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final SightingsCount_RequestObject request = new SightingsCount_RequestObject();
        if (DetailUi.count != 0 && DetailUi.count <= DetailUi.maxItems
                && SightingsModule.getSightingsHandler() != null
                && SightingsModule.getSightingsHandler().getSpeciesList().size() != 0) {
            final BaseSightingsRequest baseSightingsRequest = new BaseSightingsRequest(request, owner);
            owner.onResult(baseSightingsRequest, SightingsModule.getSightingsHandler());
        } else {
            NMSightings_BaseCommunicationMenuItemsActivity.onResponse(request, owner);
        }
        // With maxItems 3, count runs 0, 1, 2, 3, then 4 exceeds the limit and resets to 0, so
        // every fourth run, the one where count is 0, takes the onResponse path.
        DetailUi.count++;
        if (DetailUi.count > DetailUi.maxItems) {
            DetailUi.count = 0;
        }
    }
}
