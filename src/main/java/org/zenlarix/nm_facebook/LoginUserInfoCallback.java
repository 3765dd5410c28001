/*
 * Responds to the login button's user info fetch. The user is traced and stored on the manager,
 * the UI helper is refreshed from the manager when one is set, and the login callback is told of
 * success.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.nm_facebook.facebook.model.GraphUser;
import org.zenlarix.nm_facebook.facebook.widget.LoginButton;

/**
 * Stores the fetched user, refreshes the UI, then reports login success.
 */
class LoginUserInfoCallback implements LoginButton.UserInfoChangedCallback {

    @Override
    public void onUserInfoFetched(GraphUser graphuser)
    {
        FacebookManager._logger.trace((new StringBuilder("UserInfoChangedCallback! ")).append(graphuser).toString());
        // Stored before the UI refresh, so updateUiWithManager reads the new user from the
        // manager.
        manager.setUserData(graphuser);
        if (manager._activityUiHelper != null)
            manager._activityUiHelper.updateUiWithManager(manager);
        // A null callback or null user is logged as an error, not reported as failure.
        if (manager._loggedInCallback != null && graphuser != null) {
        	manager._loggedInCallback.DoAfterUserLoggedInSuccessful();
        } else {
        	// DoAfterUserLogInFailed is never called here; a missing callback or user only
        	// produces this log line.
        	FacebookManager._logger.error("LoggedInCallback null or user null: "+manager._loggedInCallback + " - "+graphuser);
        }
    }

    LoginUserInfoCallback(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }
    
    final FacebookManager manager;
}
