/*
 * Handles taps in the species list, ignoring any adapter item that is not a JsonSpecies (such as
 * header strings) and doing nothing when the activity has no submissionId. Otherwise it finishes
 * SpeciesListActivity and starts CreateVoteActivity with the submission id.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SpeciesItemClickListener implements AdapterView.OnItemClickListener {
	final SpeciesListActivity activity;
	
	
	SpeciesItemClickListener(SpeciesListActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.speciesAdapter.getItem(position) instanceof JsonSpecies) {
			final JsonSpecies species = (JsonSpecies) activity.speciesAdapter
					.getItem(position);
			Log.w("log_tag", "Clicked on " + species);
			if (activity.submissionId != null) {
				Intent createVoteIntent = new Intent(activity,
						CreateVoteActivity.class);
				createVoteIntent.putExtra("nmia_submission_id",
						activity.submissionId);
				// Flagged species, such as the "other species" entry that the load and search
				// tasks put at the top, send no species UUID extra.
				if (!species.isFlagged())
					createVoteIntent.putExtra("nmia_chosenspecies_uuid",
							species.getUuid().toString());
				activity.finish();
				activity.startActivity(createVoteIntent);
			}
		}
	}
	
	
}
