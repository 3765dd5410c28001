/*
 * Load-more button handler: it advances the page counter by one and reloads. If that page comes
 * back empty, the refresh runnable steps the counter back.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

class SubmissionListLoadMoreClickListener implements View.OnClickListener {
	final SubmissionListRefreshActivity activity;

	SubmissionListLoadMoreClickListener(
			SubmissionListRefreshActivity submissionListRefreshActivity) {
		this.activity = submissionListRefreshActivity;
	}

	@Override
	public void onClick(View view) {
		activity.page++;
		activity.loadList(true);
	}
}
