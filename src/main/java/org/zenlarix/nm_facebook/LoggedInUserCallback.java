/*
 * Completes the request for the logged-in user. It traces the finish, stores the user on the
 * manager, and then, if a login callback is set, tells it of success or, optionally, failure.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;

/**
 * Finishes fetching the logged-in user; the user is stored even when null.
 */
class LoggedInUserCallback implements Request.GraphUserCallback {

    @Override
    public void onCompleted(GraphUser graphuser, Response response)
    {
    	FacebookManager._logger.trace("Finished!!!  StartGetLoggedInUser");
    	
        // Stored before the callback runs, so DoAfterUserLoggedInSuccessful can read the new user
        // from the manager.
        manager.setUserData(graphuser);
        // Success needs a user; a failure is reported only when showErrorDialog is set.
        if (manager._loggedInCallback != null) {
        	if (graphuser != null) manager._loggedInCallback.DoAfterUserLoggedInSuccessful();
        	else if (showErrorDialog) manager._loggedInCallback.DoAfterUserLogInFailed(response);
        }
    }

    LoggedInUserCallback(FacebookManager facebookmanager, boolean demSchowErrorDialog) {
        super();
        manager = facebookmanager;
        showErrorDialog = demSchowErrorDialog;
    }

    final FacebookManager manager;
	/**
	 * When false, a null user produces no callback at all, so the login callback hears nothing
	 * about the failure.
	 */
	final boolean showErrorDialog;
}
