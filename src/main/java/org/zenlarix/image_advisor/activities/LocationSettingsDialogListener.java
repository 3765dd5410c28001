/*
 * Dialog button handler that opens the system location-source settings screen from the map
 * activity.
 */
package org.zenlarix.image_advisor.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

    final NMIA_MapViewActivity activity;

    LocationSettingsDialogListener(NMIA_MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(myIntent);
    }
}
