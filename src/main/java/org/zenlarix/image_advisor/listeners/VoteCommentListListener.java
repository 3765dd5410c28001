/*
 * Opens the list of votes and comments for one species on the owner's submission, passing both the
 * submission id and the species uuid.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.VoteCommentListActivity;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class VoteCommentListListener implements View.OnClickListener {
	final SubmissionDetailController owner;
	final JsonSpecies species;
	
	VoteCommentListListener(SubmissionDetailController owner, JsonSpecies species) {
        this.owner = owner;
        this.species = species;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, VoteCommentListActivity.class);
		intent.putExtra("nmia_submission_id", owner.submission.getSubmissionId());
		// Unlike the vote-creation listener, the uuid is sent even for a flagged species, so the
		// list screen always receives a selected species.
		intent.putExtra("nmia_selectedspecies_uuid", species.getUuid().toString());
		owner.activity.startActivity(intent);
	}
}
