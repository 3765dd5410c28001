/*
 * Item tap handler for the swipe-refresh list. It starts the detail screen for the submission at
 * the tapped position and passes its id under nmia_submission_id.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SubmissionListRefreshItemClickListener implements
AdapterView.OnItemClickListener {
final SubmissionListRefreshRunnable parent;

SubmissionListRefreshItemClickListener(
		SubmissionListRefreshRunnable submissionListRefreshRunnable) {
	parent = submissionListRefreshRunnable;
}

@Override
public void onItemClick(AdapterView adapterView, View view, int position,
		long l) {
	Intent intent = new Intent(parent.activity,
			SubmissionDetailRefreshActivity.class);
	// The position is looked up in activity.adapter, which the refresh runnable sets as this
	// list's adapter, so row and submission match.
	intent.putExtra("nmia_submission_id", parent.activity.adapter.getSubmission(
			position).getSubmissionId());

	parent.activity.startActivity(intent);
}
}
