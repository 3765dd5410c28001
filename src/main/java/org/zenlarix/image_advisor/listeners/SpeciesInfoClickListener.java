/*
 * Handles taps on a vote item's more-info area by only logging an info message through the
 * binder's logger; it opens no screen.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

class SpeciesInfoClickListener implements View.OnClickListener {

	final SubmissionDetailBinder binder;
	
	SpeciesInfoClickListener(SubmissionDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View view) {
		binder._logger.info("Show DetailActivity of this Species (from real app)!");
	}
}
