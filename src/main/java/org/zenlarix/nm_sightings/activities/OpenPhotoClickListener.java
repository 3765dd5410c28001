package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the photo of the sighting being edited full screen; the create screen's twin of
 * DisplayPhotoFullscreenClickListener.
 */
class OpenPhotoClickListener implements View.OnClickListener {
    final NMSightings_CreateActivity activity;

    OpenPhotoClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, NMSightings_PhotoViewFullscreenActivity.class);
        intent.putExtra("nmsightings_photoview_fullscreen_objid", this.activity.mySightingId);
        intent.putExtra("nmsightings_photofullscreen_camefrom", "detail");
        this.activity.startActivity(intent);
    }
}
