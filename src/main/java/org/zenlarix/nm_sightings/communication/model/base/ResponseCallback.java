/*
 * Callback that receives a finished request together with the ActionResponse returned for it.
 */
package org.zenlarix.nm_sightings.communication.model.base;

import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;

public abstract interface ResponseCallback {
    public abstract void onResult(BaseSightingsRequest baseSightingsRequest, ActionResponse actionResponse);
}
