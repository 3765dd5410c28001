/*
 * Opens the detail screen for a tapped row of the loaded submission list, passing that
 * submission's id as the extra nmia_submission_id.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SubmissionListItemClickListener implements AdapterView.OnItemClickListener {
final SubmissionListLoadRunnable parent;

SubmissionListItemClickListener(
		SubmissionListLoadRunnable submissionListRefreshRunnable) {
	parent = submissionListRefreshRunnable;
}

@Override
public void onItemClick(AdapterView adapterView, View view, int position,
		long l) {
	Intent intent = new Intent(parent.activity,
			SubmissionDetailRefreshActivity.class);
	// The row position indexes activity.adapter directly; this holds because the load runnable
	// attaches that same adapter to the list view.
	intent.putExtra("nmia_submission_id", parent.activity.adapter.getSubmission(
			position).getSubmissionId());

	parent.activity.startActivity(intent);
}
}
