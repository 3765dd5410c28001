/*
 * Click handler for a species list. Picking a JsonSpecies opens NMSightings_CreateActivity with
 * the sighting being edited, and the current activity is closed. All state is read from the
 * activity reached through owner.parent.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SightingItemClickListener implements AdapterView.OnItemClickListener {
	final ListClickContext owner;

	SightingItemClickListener(ListClickContext clickContext) {
		super();
		owner = clickContext;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows whose item is not a JsonSpecies are ignored.
		if (owner.parent.activity.adapter.getItem(position) instanceof JsonSpecies) {
			JsonSpecies sp = (JsonSpecies) owner.parent.activity.adapter
					.getItem(position);
			NMSightings_SpeciesListActivity._logger.debug("Clicked on " + sp);
			Intent intent = new Intent(owner.parent.activity,
					NMSightings_CreateActivity.class);
			if (owner.parent.activity.cameFrom != null) {
				intent.putExtra(
						"nmsightings_create_camefrom",
						owner.parent.activity.cameFrom);
			}
			if (owner.parent.activity.mySightingId != null) {
				intent.putExtra(
						"nmsightings_mysighting_id",
						owner.parent.activity.mySightingId);
			}
			// A flagged species clears the sighting's species id and is not encoded into the
			// intent; otherwise both its id and its data are.
			if (sp.isFlagged()) {
				owner.parent.activity.editingSighting.clearSpeciesId();
			} else {
				owner.parent.activity.editingSighting.setSpeciesId(sp.GetId());
				sp.encodeToIntent(intent);
			}

			if (owner.parent.activity.editingSighting != null) {
				owner.parent.activity.editingSighting.writeToIntent(intent);
			}
			// The current activity is finished before the new one starts, so it does not stay on
			// the back stack.
			owner.parent.activity.finish();
			owner.parent.activity.startActivity(intent);
		}
	}
}
