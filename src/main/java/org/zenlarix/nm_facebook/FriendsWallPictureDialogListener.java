/*
 * Turns each web dialog completion into a FacebookRequestError and passes it to the manager's
 * showWebDialogResult, ignoring the result bundle.
 */
package org.zenlarix.nm_facebook;

import android.os.Bundle;

import org.zenlarix.nm_facebook.facebook.FacebookException;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.widget.WebDialog;

/**
 * Reports every completion as an error; the exception and its cause may be null.
 */
class FriendsWallPictureDialogListener implements WebDialog.OnCompleteListener {
    FriendsWallPictureDialogListener(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException facebookexception)
    {
        // A null exception or a null cause leaves the matching field null; the request error always uses code 0.
        String type = facebookexception == null || facebookexception.getCause() == null ? null : facebookexception.getCause().toString();
        // getMessage can itself return null, so message may be null even when an exception is
        // present.
        String message = facebookexception == null ? null : facebookexception.getMessage();
        // With no exception, the manager still receives a non-null error object whose type and
        // message are both null.
        manager.showWebDialogResult(new FacebookRequestError(0, type, message));
    }

    final FacebookManager manager;
}
