/*
 * Listener built with a SubmissionDetailController. Setting it on a view makes the view clickable
 * while taps change no state.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

/**
 * Click handler that does nothing, so taps on its view are consumed.
 */
class ExpertDecidedVoteClickListener implements View.OnClickListener {
	final SubmissionDetailController owner;
	
	ExpertDecidedVoteClickListener(SubmissionDetailController owner) {
        this.owner = owner;
    }
	@Override
	public void onClick(View v) {
		// no action
	}
}
