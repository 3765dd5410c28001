/*
 * Traces each session status change as three lines. The first holds the session, state and
 * exception; the others say whether the state counts as opened and whether it counts as closed.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.SessionState;

/**
 * Logs session changes only; sessionstate must not be null.
 */
class LoginButtonSessionLogger implements Session.StatusCallback {

    @Override
    public void call(Session session, SessionState sessionstate, Exception exception)
    {
        // StringBuilder appends a null session or exception as the text null, so only sessionstate
        // must be non-null.
        FacebookManager._logger.trace((new StringBuilder("Call: ")).append(session).append(" - ").append(sessionstate).append(" - ").append(exception).toString());
        // Opened and closed are logged separately, so a state that is neither shows false on both
        // lines.
        FacebookManager._logger.trace((new StringBuilder("SessionOpen? ")).append(sessionstate.isOpened()).toString());
        FacebookManager._logger.trace((new StringBuilder("SessionClosed? ")).append(sessionstate.isClosed()).toString());
    }

    LoginButtonSessionLogger(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    final FacebookManager manager;
}
