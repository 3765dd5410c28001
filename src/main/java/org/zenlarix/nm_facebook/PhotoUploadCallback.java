/*
 * Reports a finished photo upload request to the manager under the localized photo_post title.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;

/**
 * Shows a photo-post result; the graph object and error are passed on as received.
 */
class PhotoUploadCallback implements Request.Callback {
    PhotoUploadCallback(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    @Override
    public void onCompleted(Response response)
    {
        // The error is passed on whether null or not, so success and failure both take this single
        // call.
        manager.showPublishResult(manager._activity.getString(StringResourceIds.photo_post), response.getGraphObject(), response.getError());
    }

    final FacebookManager manager;
}
