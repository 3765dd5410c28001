package org.zenlarix.image_advisor.activities;

class SubmissionDetailRefreshTask implements Runnable {
	final SubmissionDetailRefreshActivity activity;

	SubmissionDetailRefreshTask(
			SubmissionDetailRefreshActivity submissionDetailRefreshActivity) {
		this.activity = submissionDetailRefreshActivity;
	}

	@Override
	public void run() {
		// The views are rebuilt (a new detailHelper) before the refresh is finished; detailHelper is set by
		// SubmissionDetailRefreshRunnable.
		new SubmissionDetailRefreshRunnable(this.activity).run();
		this.activity.detailHelper.finishRefresh();
	}
}
