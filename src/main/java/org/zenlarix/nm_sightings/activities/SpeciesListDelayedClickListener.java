/*
 * Click handler that shows the loading dialog, then launches the species list 10 ms later through
 * SpeciesListLaunchRunnable posted on the drawer layout.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

class SpeciesListDelayedClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    SpeciesListDelayedClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.ShowLoadingDialog();
        activity.GetDrawerLayout().postDelayed(new SpeciesListLaunchRunnable(this), 10);
    }
}
