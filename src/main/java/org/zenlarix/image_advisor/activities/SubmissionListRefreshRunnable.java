/*
 * Applies a fetched page to the swipe-refresh submission list. The rows shown come from the shared
 * AdvisorState.submissionList, and response is only the latest page. A missing or empty page steps
 * the counter back, so the next load-more asks for that page again. The adapter is created and
 * attached on the first run and refreshed on later runs. Every run that gets past the branches
 * ends by stopping the refresh spinner.
 */
package org.zenlarix.image_advisor.activities;

import org.zenlarix.image_advisor.adapters.SubmissionListAdapter;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.model.SubmissionList;

class SubmissionListRefreshRunnable implements Runnable {
final SubmissionListRefreshActivity activity;
final SubmissionList response;

SubmissionListRefreshRunnable(
		SubmissionListRefreshActivity submissionListRefreshActivity,
		SubmissionList response) {
	this.activity = submissionListRefreshActivity;
	this.response = response;
}

@Override
public void run() {
	if ((response == null || response.submissions == null || response.submissions
			.size() <= 0) && activity.page > 0) {
		activity.page--;
	}

	boolean first = false;
	if (activity.adapter == null) {
		first = true;
		activity.adapter = new SubmissionListAdapter(
				AdvisorState.submissionList.submissions);
	} else {
		activity.adapter.setSubmissions(AdvisorState.submissionList.submissions);
	}

	if ((AdvisorState.submissionList.submissions == null) || (response == null)
			|| (response.submissions == null)) {
		// When the fetch failed, the list stays visible as long as the adapter still holds rows,
		// and the empty view appears only if it has none.
		try {
			if (activity.adapter.getCount() > 0) {
				activity.showList();
			} else {
				activity.showEmptyView();
			}
		} catch (Exception e) {

		}
	} else {
		if (first || activity.listView.getAdapter() == null) {
			activity.listView.setAdapter(activity.adapter);
			activity.listView
					.setOnItemClickListener(new SubmissionListRefreshItemClickListener(
							this));

		} else {
			activity.adapter.setSelectedPosition(AdvisorState.submissionList.submissions
					.size() - response.submissions.size());
		}

		if (AdvisorState.submissionList.submissions.size() > 0) {
			activity.showList();
		} else {
			activity.showEmptyView();
		}
	}
	activity.refreshLayout.setRefreshing(false);
}
}
