/*
 * Opens the vote comment list for one species of the binder's submission, passing the submission
 * id and the species UUID as extras.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.VoteCommentListActivity;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class VoteCommentClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	final JsonSpecies species;
	
	VoteCommentClickListener(SubmissionDetailBinder binder, JsonSpecies species) {
		this.binder = binder;
		this.species = species;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(binder.activity, VoteCommentListActivity.class);
		intent.putExtra("nmia_submission_id", binder.submission.getSubmissionId());
		// The UUID is sent as a string; each vote item gets its own listener holding the species
		// it was built for.
		intent.putExtra("nmia_selectedspecies_uuid", this.species.getUuid().toString());
		binder.activity.startActivity(intent);
	}
}
