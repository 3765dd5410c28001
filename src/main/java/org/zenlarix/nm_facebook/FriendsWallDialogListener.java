/*
 * Turns a web dialog completion into one call to the manager's showWebDialogResult, passing either
 * an error built from the exception or null. The result bundle is never read.
 */
package org.zenlarix.nm_facebook;

import android.os.Bundle;

import org.zenlarix.nm_facebook.facebook.FacebookException;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.widget.WebDialog;

/**
 * A null exception means success; any failure while building the error still closes with a null
 * result.
 */
class FriendsWallDialogListener implements WebDialog.OnCompleteListener {
    FriendsWallDialogListener(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException facebookexception)
    {
        if (facebookexception != null)
            try
            {
                // Uses the exception itself as the error type when it has no cause.
                Throwable cause = facebookexception.getCause();
                // The error has code 0, the cause's or exception's toString as type, and the
                // exception's message. For example, a wrapped cause gives the cause's class name
                // and text as the type.
                manager.showWebDialogResult(new FacebookRequestError(0, cause != null ? cause.toString() : facebookexception.toString(), facebookexception.getMessage()));
            }
            catch (Exception exception)
            {
                // If building or showing the error throws, showWebDialogResult is called again
                // with null, so the manager still receives a result.
                manager.showWebDialogResult(null);
            }
        else
            manager.showWebDialogResult(null);
    }

    final FacebookManager manager;
}
