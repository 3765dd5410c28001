/*
 * Completes a status update request by passing the caller-supplied message, the response's graph
 * object and its error to the manager's showPublishResult.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;

/**
 * Shows a publish result under the message given at construction.
 */
class StatusUpdateCallback implements Request.Callback {

    @Override
    public void onCompleted(Response response)
    {
        manager.showPublishResult(msg, response.getGraphObject(), response.getError());
    }

    StatusUpdateCallback(FacebookManager facebookmanager, String message) {
        super();
        manager = facebookmanager;
        // The message is fixed at construction, so one instance reports every response under the
        // same text.
        msg = message;
    }

    final FacebookManager manager;
    final String msg;
}
