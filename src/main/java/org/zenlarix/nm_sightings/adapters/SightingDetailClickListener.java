/*
 * Info-button handler that opens the detail screen for one sighting, started from the pager
 * adapter's context.
 */
package org.zenlarix.nm_sightings.adapters;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class SightingDetailClickListener implements View.OnClickListener{

	final PhotoPagerAdapter adapter;
	final Sighting sighting;

	SightingDetailClickListener(PhotoPagerAdapter adapter,Sighting sighting)
	{
		this.adapter=adapter;
		this.sighting=sighting;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				NMSightings_DetailActivity.class);
		// The whole sighting is written into the intent, along with its id under the same key the
		// list click uses for the detail screen.
		sighting.writeToIntent(intent);
		intent.putExtra("nmsightings_sighting_id", sighting.GetId());
		adapter.context.startActivity(intent);
	}
	
}
