/*
 * Connects session status notifications to the manager by forwarding the session, state and
 * exception to onSessionStateChange on every change.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.SessionState;

/**
 * Passes every session state change to the manager unchanged.
 */
class SessionStatusCallback implements Session.StatusCallback {

	@Override
	public void call(Session session, SessionState currentState,
			Exception exception) {
		// Nothing is filtered here, so repeated or closed states also reach the manager.
		manager.onSessionStateChange(session, currentState, exception);
	}
	
	SessionStatusCallback(FacebookManager facebookmanager) {
		super();
		manager = facebookmanager;
	}

	final FacebookManager manager;

}
