/*
 * Click handler for one sighting photo. It opens NMSightings_PhotoViewFullscreenActivity, marking
 * the caller as "welcome" and passing the sighting's id.
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_PhotoViewFullscreenActivity;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class SightingsPhotoClickListener implements View.OnClickListener {
	
	final SightingsHomeItem owner;
	final Context context;
	final Sighting sighting;
	
	SightingsPhotoClickListener(SightingsHomeItem owner, Context context, Sighting sighting) {
		this.owner = owner;
		this.context = context;
		this.sighting = sighting;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, NMSightings_PhotoViewFullscreenActivity.class);
		intent.putExtra("nmsightings_photofullscreen_camefrom", "welcome");
		// The id is read from the Sighting when the click happens, not when the listener is built.
		intent.putExtra("nmsightings_photoview_fullscreen_objid", sighting.GetId());
		context.startActivity(intent);
	}

}
