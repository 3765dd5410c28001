/*
 * Opens the expert profile screen for the expert behind one vote, with the vote's member id as the
 * only extra.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.ExpertProfileActivity;
import org.zenlarix.image_advisor.model.ExpertVote;

class OpenExpertProfileListener implements View.OnClickListener {
	final SubmissionDetailController owner;
	final ExpertVote expert;
	
	OpenExpertProfileListener(SubmissionDetailController owner, ExpertVote expert) {
        this.owner = owner;
        this.expert = expert;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, ExpertProfileActivity.class);
		// The id is read from the vote at click time under the key nmia_expert_id, which the
		// profile screen must read back.
		intent.putExtra("nmia_expert_id", expert.getMemberId());
        owner.activity.startActivity(intent);
	}
}
