/*
 * Runnable that only calls showComments on the vote comment activity, the same action as the
 * refresh runnable.
 */
package org.zenlarix.image_advisor.activities;

class VoteCommentReloadRunnable implements Runnable {
	final VoteCommentListActivity activity;

	VoteCommentReloadRunnable(VoteCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showComments();
	}

}
