/*
 * Opens the expert's profile screen when the expert block is tapped, passing the member id of the
 * vote given at construction as an intent extra.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.ExpertProfileActivity;
import org.zenlarix.image_advisor.model.ExpertVote;

class ExpertProfileClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	final ExpertVote expertVote;
	
	ExpertProfileClickListener(SubmissionDetailBinder binder, ExpertVote expertVote) {
		this.binder = binder;
		this.expertVote = expertVote;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(binder.activity, ExpertProfileActivity.class);
		// The id comes from the vote held since construction, not from whatever expert vote the
		// submission holds at tap time.
		intent.putExtra("nmia_expert_id", expertVote.getMemberId());
		binder.activity.startActivity(intent);
	}
	
	
}
