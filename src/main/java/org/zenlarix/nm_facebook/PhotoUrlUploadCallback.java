/*
 * Handles the end of a photo upload request. It traces the full response, then hands the
 * photo_post title, graph object and error to the manager's showPublishResult.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;

/**
 * Posts the result of a photo upload, always titled with the photo_post string.
 */
class PhotoUrlUploadCallback implements Request.Callback {
    PhotoUrlUploadCallback(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    @Override
    public void onCompleted(Response response)
    {
        // The whole response is logged at trace level before the result is shown.
        FacebookManager._logger.trace((new StringBuilder("GotResponse: ")).append(response).toString());
        // Both outcomes take this single path, with the graph object and error passed on exactly
        // as received.
        manager.showPublishResult(manager._activity.getString(StringResourceIds.photo_post), response.getGraphObject(), response.getError());
    }

    final FacebookManager manager;
}
