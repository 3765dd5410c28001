/*
 * Dialog button handler that opens NMHomeActivity with a true "nmlogin_came_from_create_sighting"
 * extra, marking sighting creation as the origin; the creating activity itself is not finished
 * here.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;
import android.content.Intent;

import org.zenlarix.nm_login.activities.NMHomeActivity;

class GoHomeClickListener implements DialogInterface.OnClickListener {

    final NMSightings_CreateActivity activity;

    GoHomeClickListener(NMSightings_CreateActivity _activity) {
        activity = _activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent loginScreenIntent = new Intent(activity, NMHomeActivity.class);
        loginScreenIntent.putExtra("nmlogin_came_from_create_sighting", true);
        activity.startActivity(loginScreenIntent);
    }
}
