/*
 * Opens the submission list screen in the mode that shows only the current user's submissions.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.MySubmissionListRefreshActivity;

class UserSubmissionsListener implements View.OnClickListener
{
	final StartScreen owner;
	
	UserSubmissionsListener(StartScreen owner) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, MySubmissionListRefreshActivity.class);
        // The boolean extra nmia_user_submissions set to true selects the user's own submissions
        // in the list screen.
        intent.putExtra("nmia_user_submissions", true);
        owner.activity.startActivity(intent);
	}
}
