/*
 * Writes each session status change to the debug log as one line holding the session, the new
 * state and any exception, separated by " - ".
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.SessionState;

/**
 * Logs the outcome of the publish permission request and nothing more.
 */
class PublishPermissionLogger implements Session.StatusCallback {

    @Override
    public void call(Session session, SessionState sessionstate, Exception exception)
    {
        // StringBuilder prints a null session, state or exception as null, so any of them may be
        // absent.
        FacebookManager._logger.debug((new StringBuilder("PublishPersmissION: ")).append(session).append(" - ").append(sessionstate).append(" - ").append(exception).toString());
    }

    PublishPermissionLogger(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    final FacebookManager manager;
}
