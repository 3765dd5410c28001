/*
 * Opens the fullscreen photo viewer for the given sighting from its thumbnail, with the same
 * extras as DisplayPhotoFullscreenClickListener: the sighting id and the origin "display". The
 * display activity stays running beneath the viewer.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.communication.models.Sighting;

class DisplayThumbFullscreenClickListener implements View.OnClickListener {
    final NMSightings_DisplayActivity activity;
    final Sighting sighting;

    DisplayThumbFullscreenClickListener(NMSightings_DisplayActivity activity, Sighting sighting) {
        this.activity = activity;
        this.sighting = sighting;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, NMSightings_PhotoViewFullscreenActivity.class);
        intent.putExtra("nmsightings_photoview_fullscreen_objid", this.sighting.GetId());
        intent.putExtra("nmsightings_photofullscreen_camefrom", "display");
        this.activity.startActivity(intent);
    }
}
