/*
 * Facebook login callback for NMHomeActivity that ignores both outcomes; the parent is stored but
 * not used in this class, so login ends without a token request or logging.
 */
package org.zenlarix.nm_login.activities;

import org.zenlarix.nm_facebook.activities.IFacebookLoginCallback;
import org.zenlarix.nm_facebook.facebook.Response;

class HomeLoginCallbackNoOp implements IFacebookLoginCallback {

    final NMHomeActivity parent;

    HomeLoginCallbackNoOp(NMHomeActivity parent)
    {
        this.parent = parent;
    }

    @Override
    public void DoAfterUserLoggedInSuccessful() {

        // No OP

    }

    @Override
    public void DoAfterUserLogInFailed(Response response) {

        // No OP
    }
}
