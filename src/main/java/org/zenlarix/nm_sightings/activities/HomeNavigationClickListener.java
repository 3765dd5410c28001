/*
 * Dialog button handler that opens the home screen with a boolean extra saying the user came from
 * sighting creation. The dialog and the button index are ignored, so every button this is attached
 * to acts the same.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;
import android.content.Intent;

import org.zenlarix.nm_login.activities.NMHomeActivity;

/**
* Opens the home screen, marked as coming from sighting creation
*/
class HomeNavigationClickListener implements DialogInterface.OnClickListener {
       final NMSightings_CreateActivity activity;
       
       HomeNavigationClickListener(NMSightings_CreateActivity act) {
               activity = act;
       }

       @Override
       public void onClick(DialogInterface dialog, int which) {
               Intent nlm = new Intent(activity, NMHomeActivity.class);
               nlm.putExtra("nmlogin_came_from_create_sighting", true);
               activity.startActivity(nlm);
       }
}
