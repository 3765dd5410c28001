/*
 * Runnable whose only step is to make the vote comment activity show its comments again.
 */
package org.zenlarix.image_advisor.activities;

class VoteCommentRefreshRunnable implements Runnable {
	final VoteCommentListActivity activity;

	VoteCommentRefreshRunnable(VoteCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.showComments();
	}

}
