/*
 * Opens the profile of the member who made the owner's submission.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.ProfileActivity;

class OpenSubmitterProfileListener implements View.OnClickListener {
	final SubmissionDetailController owner;
	
	OpenSubmitterProfileListener(SubmissionDetailController owner) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, ProfileActivity.class);
		// Uses the same screen and the same nmia_member_id key as the start screen's own-profile
		// button, but with the submitter's member id.
		intent.putExtra("nmia_member_id", owner.submission.getMemberId());
        owner.activity.startActivity(intent);
	}
}
