/*
 * Applies a fetched page to the submission list screen. The rows shown come from the shared
 * AdvisorState.submissionList, while response holds only the page just fetched. A missing or empty
 * page steps the page counter back, so the next load requests the same page again. The first run
 * creates and attaches the adapter; later runs swap in the shared list and jump to the first newly
 * added row.
 */
package org.zenlarix.image_advisor.activities;

import org.zenlarix.image_advisor.adapters.SubmissionListAdapter;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.model.SubmissionList;

class SubmissionListLoadRunnable implements Runnable {
final SubmissionListActivity activity;
final SubmissionList response;

SubmissionListLoadRunnable(SubmissionListActivity submissionListActivity,
		SubmissionList response) {
	this.activity = submissionListActivity;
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
		activity.showEmptyView();
	} else {
		if (first || activity.listView.getAdapter() == null) {
			activity.listView.setAdapter(activity.adapter);
			activity.listView
					.setOnItemClickListener(new SubmissionListItemClickListener(
							this));

		} else {
			// Example: 30 items in total after fetching a page of 10 gives index 20, which is the
			// first row of the new page.
			activity.adapter
					.setSelectedPosition(AdvisorState.submissionList.submissions
							.size() - response.submissions.size());
			activity.listView.setSelection(
					AdvisorState.submissionList.submissions.size()
							- response.submissions.size()
					);
		}

		if (AdvisorState.submissionList.submissions.size() > 0) {
			activity.showList();
		} else {
			activity.showEmptyView();
		}
	}
}
}
