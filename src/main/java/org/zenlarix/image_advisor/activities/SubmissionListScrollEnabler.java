/*
 * Enables swipe-to-refresh only while the list is scrolled to its very top, meaning the first
 * visible child's top edge is zero or more. A null list, or one with no children, counts as being
 * at the top.
 */
package org.zenlarix.image_advisor.activities;

import android.widget.AbsListView;

class SubmissionListScrollEnabler implements AbsListView.OnScrollListener {
	final SubmissionListRefreshActivity activity;

	SubmissionListScrollEnabler(
			SubmissionListRefreshActivity submissionListRefreshActivity) {
		this.activity = submissionListRefreshActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: a first child pushed 15 pixels above the list's top edge has top -15, so
		// refresh is disabled until the list is scrolled back down.
		int topRowVerticalPosition = (this.activity.listView == null || this.activity.listView
				.getChildCount() == 0) ? 0 : this.activity.listView
				.getChildAt(0).getTop();
		this.activity.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
	}
}
