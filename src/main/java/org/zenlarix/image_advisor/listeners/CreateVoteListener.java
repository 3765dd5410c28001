/*
 * Opens the vote-creation screen for the owner's submission, optionally preselecting the species
 * this listener was built with.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.CreateVoteActivity;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class CreateVoteListener implements View.OnClickListener {
	final SubmissionDetailController owner;
	final JsonSpecies species;
	
	CreateVoteListener(SubmissionDetailController owner, JsonSpecies species) {
        this.owner = owner;
        this.species = species;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, CreateVoteActivity.class);
		intent.putExtra("nmia_submission_id", owner.submission.getSubmissionId());
		// A flagged species adds no uuid extra, so the vote screen then receives only the
		// submission id.
		if (!species.isFlagged()) {
			intent.putExtra("nmia_chosenspecies_uuid", species.getUuid().toString());
		}
		owner.activity.startActivity(intent);
	}
}
