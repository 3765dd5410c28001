/*
 * Handles the swipe-to-refresh gesture by asking the owner's activity to reload its submission,
 * passing false.
 */
package org.zenlarix.image_advisor.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener 
{ 
	final SubmissionDetailController owner;
	
	RefreshListener(SubmissionDetailController owner) {
        this.owner = owner;
    }

	@Override
	public void onRefresh() {
		owner.activity.loadSubmission(false);
	}
}
