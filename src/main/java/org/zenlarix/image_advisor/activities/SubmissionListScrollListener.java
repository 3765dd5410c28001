/*
 * Scroll listener that gates swipe-to-refresh on the list's top position. The first child's top
 * must be at least zero, and a missing or childless list counts as zero. So a row scrolled 8
 * pixels up, at top -8, switches refreshing off.
 */
package org.zenlarix.image_advisor.activities;

import android.widget.AbsListView;

class SubmissionListScrollListener implements AbsListView.OnScrollListener {
final SubmissionListRefreshActivity activity;

SubmissionListScrollListener(SubmissionListRefreshActivity refreshActivity) {
	this.activity = refreshActivity;
}

@Override
public void onScrollStateChanged(AbsListView absListView, int i) {

}

@Override
public void onScroll(AbsListView absListView, int firstVisibleItem,
		int visibleItemCount, int totalItemCount) {
	int topRowVerticalPosition = (this.activity.listView == null || this.activity.listView.getChildCount() == 0) ? 0
			: this.activity.listView.getChildAt(0).getTop();
	this.activity.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
}
}
