/*
 * Converts a picker fragment error into a FacebookRequestError and shows it through the manager's
 * showWebDialogResult. The text is the localized error resource passed with the exception message
 * to manager.getString, followed by the exception's localized message.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.facebook.FacebookException;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.facebook.widget.PickerFragment;

/**
 * Turns a picker failure into a web dialog error with code 0 and a "picker_error" tag.
 */
class PickerErrorListener implements PickerFragment.OnErrorListener {

    @Override
    public void onError(PickerFragment pickerfragment, FacebookException facebookexception) {
        // The resource text, the exception message and an empty string all go to
        // manager.getString, which builds the first part of the message.
        String s = manager.getString(manager._activity.getResources().getString(StringResourceIds.error), facebookexception.getMessage(), "");

        // A null cause throws here; the catch swallows it so the error still reaches the user.
        try {
            facebookexception.getCause().printStackTrace();
        } catch (Exception exception) {
        }

        // The localized message is appended after the formatted text, so the message can show
        // twice.
        s = (new StringBuilder(String.valueOf(s))).append(facebookexception.getLocalizedMessage()).toString();
        // Every picker error uses code 0 and the fixed type picker_error, so the type never
        // carries the exception class.
        manager.showWebDialogResult(new FacebookRequestError(0, "picker_error", s));
    }

    PickerErrorListener(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    final FacebookManager manager;

}
