/*
 * Opens the profile screen of the submission's author, reading the member id from the binder's
 * submission at tap time, so it reflects whichever submission the binder holds then.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.ProfileActivity;

class ProfileClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	ProfileClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(binder.activity, ProfileActivity.class);
		intent.putExtra("nmia_member_id", binder.submission.getMemberId());
		binder.activity.startActivity(intent);
	}
}
