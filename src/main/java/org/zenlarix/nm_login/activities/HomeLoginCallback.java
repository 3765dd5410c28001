/*
 * Reacts to the end of a Facebook login started from NMHomeActivity. On success it shows the
 * loading layer, wraps the session token from the activity's FacebookManager in a
 * SessionTokenRequest and hands it to the activity to execute. On failure it only logs the
 * response.
 */
package org.zenlarix.nm_login.activities;

import org.zenlarix.nm_facebook.activities.IFacebookLoginCallback;
import org.zenlarix.nm_facebook.facebook.Response;
import org.zenlarix.nm_login.impl.request_data.SessionTokenRequest;

class HomeLoginCallback implements IFacebookLoginCallback {

    final NMHomeActivity parent;

    HomeLoginCallback(NMHomeActivity parent)
    {
        this.parent = parent;
    }


    @Override
    public void DoAfterUserLoggedInSuccessful() {

        NMHomeActivity._logger.debug("DoAfterUserLoggedInSuccessful");
        // The loading layer is shown before the token request is built, so it covers the wait for
        // the answer.
        parent.ShowLoadingLayer();

        NMHomeActivity._logger.debug("User logged in successful FROM HOME ACTIVITY!");

        // The token is read only now, inside the success callback.
        SessionTokenRequest r = new SessionTokenRequest(parent.getFaceBookManager().GetSessionToken());

        parent.executeRequest(r);

    }

    @Override
    public void DoAfterUserLogInFailed(Response response) {

        // The loading layer is never shown on this path, so there is nothing to hide and no
        // message reaches the user.
        NMHomeActivity._logger.debug("LogIn Failed! " + response);

    }
}
