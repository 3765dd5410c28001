package org.zenlarix.nm_facebook;

import android.os.Bundle;

import org.zenlarix.nm_facebook.facebook.FacebookException;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.widget.WebDialog;

/**
 * Reports every completion as an error, so the exception must be non-null.
 */
class FacebookManagerClosure implements WebDialog.OnCompleteListener {
    FacebookManagerClosure(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException facebookexception)
    {
        // A null exception or a null cause throws here; the request error always uses code 0.
        manager.showWebDialogResult(new FacebookRequestError(0, facebookexception.getCause().toString(), facebookexception.getMessage()));
    }

    final FacebookManager manager;
}
