/*
 * Opens SpeciesListActivity from a SubmissionDetailBinder, reading the binder's activity and
 * submission when clicked rather than when built.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SpeciesListActivity;

/**
 * Opens the species list for casting a vote. The submission writes its own id into the intent.
 */
class BinderSpeciesListClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	BinderSpeciesListClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(binder.activity, SpeciesListActivity.class);
		// Runs before startActivity, so the id extras are already in the intent when it is sent.
		binder.submission.encodeIdToIntent(intent);
		binder.activity.startActivity(intent);
	}
}
