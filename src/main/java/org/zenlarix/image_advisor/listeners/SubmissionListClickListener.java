/*
 * Opens the submission list screen when the start screen reports itself valid, otherwise asks the
 * activity to require a login.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListRefreshActivity;

class SubmissionListClickListener implements View.OnClickListener {

	final StartScreen screen;
	
	SubmissionListClickListener(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		if (this.screen.isValid()) {
            final Intent intent = new Intent(this.screen.activity,
                    SubmissionListRefreshActivity.class);
            // This listener always sends false for this flag.
            intent.putExtra("nmia_user_submissions", false);
            this.screen.activity.startActivity(intent);
        } else {
        	// No intent is started on this branch; the activity's login flow takes over.
        	this.screen.activity.requireLogin();
        }
	}

}
