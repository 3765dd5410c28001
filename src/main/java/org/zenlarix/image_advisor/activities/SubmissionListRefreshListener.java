package org.zenlarix.image_advisor.activities;

import android.support.v4.widget.cb;

class SubmissionListRefreshListener implements cb {
final SubmissionListRefreshActivity activity;

SubmissionListRefreshListener(
		SubmissionListRefreshActivity refreshActivity) {
	this.activity = refreshActivity;
}

@Override
public void cu() {
	// A pull-to-refresh starts again from the first page.
	activity.page = 0;
	activity.loadSubmissions(true);

}
}
