/*
 * Click handler for the create activity whose onClick does nothing.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    NoOpClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
