/*
 * Handles taps on the expert vote block by only writing an info log line through the binder's
 * logger; no screen is opened.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

class ExpertVoteClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	ExpertVoteClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		binder._logger.info("Show DetailActivity of this species (from real app)");
	}
}
