/*
 * Opens VoteOverviewListActivity for the binder's submission, reading the binder's activity and
 * submission when clicked.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.VoteOverviewListActivity;

class BinderVoteOverviewClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	BinderVoteOverviewClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		// Opens the full vote list for this submission, identified by its id under
		// "nmia_submission_id".
		Intent intent = new Intent(binder.activity, VoteOverviewListActivity.class);
		// Read at click time, so it reflects whatever submission the binder holds then.
		intent.putExtra("nmia_submission_id", binder.submission.getSubmissionId());
		binder.activity.startActivity(intent);
	}
}
