/*
 * Swipe-to-refresh handler that resets the page counter to zero and reloads, starting again from
 * the first page instead of advancing like load-more.
 */
package org.zenlarix.image_advisor.activities;

import android.support.v4.widget.SwipeRefreshLayout;

class SubmissionListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
final SubmissionListRefreshActivity activity;

SubmissionListRefreshListener(
		SubmissionListRefreshActivity refreshActivity) {
	this.activity = refreshActivity;
}

@Override
public void onRefresh() {
	activity.page = 0;
	activity.loadList(true);

}
}
