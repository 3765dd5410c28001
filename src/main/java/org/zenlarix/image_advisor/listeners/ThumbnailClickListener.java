package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;
import org.zenlarix.image_advisor.model.Submission;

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
		// Submission details need a logged-in user; otherwise the activity is asked to require
		// login and nothing opens.
		if (loader.owner.isLoggedIn()) {
			Intent intent = new Intent(loader.owner.activity, SubmissionDetailRefreshActivity.class);
			intent.putExtra("nmia_submission_id", thumbnail.getSubmissionId());
			loader.owner.activity.startActivity(intent);
		} else {
    		loader.owner.activity.requireLogin();
    	}
	}
}
