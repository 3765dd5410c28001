/*
 * Runnable for the detail activity that reports a failed login by logging it and showing a long
 * not-logged-in toast.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.Toast;

import org.zenlarix.nm_facebook.facebook.Response;

class LoginFailedRunnable implements Runnable {

    final NMSightings_DetailActivity activity;
    final Response response;
    LoginFailedRunnable(NMSightings_DetailActivity activity, Response response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        NMSightings_DetailActivity._logger.info("Failed");
        String extra = "";
        // Each link is checked for null, so the toast shows the bare string when anything is
        // missing; otherwise it reads, for example, the string followed by " - " and the error
        // message.
        if (response != null && response.getError() != null && response.getError().getErrorMessage() != null) {
            extra = " - " + response.getError().getErrorMessage();
        }

        Toast.makeText(activity, activity.getResources().getString(org.zenlarix.StringResourceIds.com_facebook_usersettingsfragment_not_logged_in) + extra, Toast.LENGTH_LONG).show();
    }
}
