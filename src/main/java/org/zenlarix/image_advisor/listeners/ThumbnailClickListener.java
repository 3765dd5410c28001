/*
 * Handles a tap on one recent-submission thumbnail built by ThumbnailLoader. A logged-in user is
 * taken to that submission's detail screen; otherwise the activity is asked to require a login.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_task.AdvisorState;

class ThumbnailClickListener implements View.OnClickListener
{
	final ThumbnailLoader loader;
	final Submission thumbnail;
	
	ThumbnailClickListener(ThumbnailLoader loader, Submission thumbnail) {
        this.loader = loader;
        this.thumbnail = thumbnail;
    }
	
	@Override
	public void onClick(View v) {
		// Login is checked at click time, not when the thumbnail is built, so logging in after the
		// row appears is enough to open details.
		if (AdvisorState.isLoggedIn(loader.owner.activity)) {
			Intent intent = new Intent(loader.owner.activity, SubmissionDetailRefreshActivity.class);
			intent.putExtra("nmia_submission_id", thumbnail.getSubmissionId());
			loader.owner.activity.startActivity(intent);
		} else {
    		loader.owner.activity.requireLogin();
    	}
	}
}
