/*
 * Dialog button handler that opens the system location source settings screen over the map
 * activity through the LOCATION_SOURCE_SETTINGS action. The dialog and button arguments are
 * ignored.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final NMSightings_MapViewActivity activity;

    LocationSettingsClickListener(NMSightings_MapViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
