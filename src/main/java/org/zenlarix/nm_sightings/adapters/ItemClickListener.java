/*
 * Click handler for one sighting row that opens an activity chosen by the adapter's sightingsMode,
 * passing the sighting's id as an extra. The mode and the changed flag are read on each click, not
 * when the listener is built.
 */
package org.zenlarix.nm_sightings.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.zenlarix.nm_sightings.activities.NMSightings_DetailActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_DisplayActivity;
import org.zenlarix.nm_sightings.activities.NMSightings_PhotoViewFullscreenActivity;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class ItemClickListener implements View.OnClickListener{
	
	final SightingsListAdapter adapter;
	final Sighting sighting;
	final ViewGroup parent;

	ItemClickListener(SightingsListAdapter adapter,Sighting sighting,ViewGroup parent)
	{
		this.adapter=adapter;
		this.sighting=sighting;
		this.parent=parent;
	}
	
	public void onClick(View v) {
		try {

			// A null sighting makes the click do nothing.
			if (sighting != null) {
					Intent intent = null;

					switch (adapter.sightingsMode) {
					case ONLYSPECIFICSPECIES:
					case MEMBERLIKED:
					case ALLSIGHTINGS:
					case LISTVIEW:
						// In the list modes, the adapter's changed flag picks the read-only
						// display screen, keyed as a my-sighting id, over the detail screen.
						if (adapter.changed) {
							// Show display only
							intent = new Intent(parent.getContext(),
									NMSightings_DisplayActivity.class);
							intent.putExtra("nmsightings_mysighting_id",
									sighting.GetId());
						} else {
							// Go to details
							intent = new Intent(parent.getContext(),
									NMSightings_DetailActivity.class);
							intent.putExtra("nmsightings_sighting_id",
									sighting.GetId());
						}
						// The intent is built from the parent's context but started from the
						// adapter's activity.
						adapter._activity.startActivity(intent);
						break;
					case MYSIGHTINGS:
						SightingsListAdapter._logger.error("Show Display of mySighting! "+sighting);
						// Show display only
						intent = new Intent(parent.getContext(),
								NMSightings_DisplayActivity.class);
						intent.putExtra("nmsightings_mysighting_id",
								sighting.GetId());
						adapter._activity.startActivity(intent);
						break;
					case PHOTOVIEW:
						intent = new Intent(
								parent.getContext(),
								NMSightings_PhotoViewFullscreenActivity.class);
						intent.putExtra("nmsightings_photoview_fullscreen_objid",
								sighting.GetId());
						adapter._activity.startActivity(intent);
						break;
					// Modes not listed above only log the click.
					default:
						SightingsListAdapter._logger.trace("Clicked on item by "+adapter.sightingsMode + " But this mode is not supported!!!");
					}
				}
		} catch (Exception e) {
			// Any exception while building or starting the intent is printed and swallowed, so a
			// failed click leaves the list as it was.
			e.printStackTrace();
		}
	}

}
