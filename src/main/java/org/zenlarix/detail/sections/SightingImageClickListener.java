/*
 * Opens the full-screen photo view for one sighting thumbnail, telling it that the tap came from
 * the guide detail page and which sighting id to show.
 */
package org.zenlarix.detail.sections;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_PhotoViewFullscreenActivity;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class SightingImageClickListener implements View.OnClickListener {
    final SightingsEntry section;
    final View view;
    final Sighting photo;

    SightingImageClickListener(SightingsEntry section, View view, Sighting photo) {
        this.section = section;
        this.view = view;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the view given at construction; the section field is not read
        // here.
        Intent intent = new Intent(view.getContext(), NMSightings_PhotoViewFullscreenActivity.class);
        intent.putExtra("nmsightings_photofullscreen_camefrom", "guide_detail");
        intent.putExtra("nmsightings_photoview_fullscreen_objid", photo.GetId());
        view.getContext().startActivity(intent);
    }
}
