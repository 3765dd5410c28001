/*
 * Runnable that updates NMHomeActivity after a Facebook action, carrying the finished
 * PendingAction and any FacebookRequestError. With an error it shows an alert whose title joins
 * the localized error word with the error type and code, and whose message is the error text.
 * Without an error it switches over the pending action, where each listed case does nothing and
 * only an unlisted value is logged.
 */
package org.zenlarix.nm_login.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;

class HomeUpdateUiRunnable implements Runnable {


    final FacebookManager.PendingAction pendingAction;
    final FacebookRequestError error;
    final NMHomeActivity parent;

    HomeUpdateUiRunnable(NMHomeActivity parent, FacebookManager.PendingAction pendingAction, FacebookRequestError error)
    {
        this.parent = parent;
        this.pendingAction = pendingAction;
        this.error = error;
    }

    @Override
    public void run() {

        NMHomeActivity._logger.debug("UpdateUi after: " + pendingAction);

        // The error is checked first, so pendingAction is only examined after a request without
        // error.
        if (error != null) {
            // The activity is the dialog's context, so this must run on the UI thread while the
            // activity is alive.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parent);

            // set titile
            alertDialogBuilder.setTitle(parent.getResources().getString(StringResourceIds.error) + " " + error.getErrorType() + " " + error.getErrorCode());

            // set message
            alertDialogBuilder.setMessage(error.getErrorMessage());

            // set cancel dialog
            alertDialogBuilder
                    .setNeutralButton(parent.getResources().getString(android.R.string.ok), null);

            // show alert
            alertDialogBuilder.show();
        }

        else {
            // Switching on an enum needs a non-null value; a null pendingAction with no error
            // throws NullPointerException here.
            switch (pendingAction) {

                case GET_NEW_ALL_FRIENDS_REQUEST:
                    break;

                case NONE:
                    break;

                case POST_FIXED_PHOTO:
                    break;
                case POST_GIVEN_PHOTO:
                    break;
                case POST_LOCATION_UPDATE:
                    break;
                case POST_ON_SELECTED_FRIENDS_WALL:
                    break;
                case POST_STATUS_ON_USERS_WALL:
                    break;
                case POST_STATUS_UPDATE:
                    break;
                // Reached only by PendingAction values not listed above.
                default:
                    NMHomeActivity._logger.debug("doAFterRequest with unknown PendingAction " + pendingAction);
                    break;
            }
        }
    }
}
