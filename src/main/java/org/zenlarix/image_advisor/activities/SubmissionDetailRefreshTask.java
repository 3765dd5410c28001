package org.zenlarix.image_advisor.activities;

class SubmissionDetailRefreshTask implements Runnable {
	final SubmissionDetailRefreshActivity activity;

	SubmissionDetailRefreshTask(
			SubmissionDetailRefreshActivity submissionDetailRefreshActivity) {
		this.activity = submissionDetailRefreshActivity;
	}

	@Override
	public void run() {
		// Views are updated before the helper refreshes, and detailHelper must already be set by
		// SubmissionDetailRefreshRunnable.
		this.activity.updateViews();
		this.activity.detailHelper.refresh();
	}
}
