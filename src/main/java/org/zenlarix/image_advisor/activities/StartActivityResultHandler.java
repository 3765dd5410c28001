/*
 * Applies the result of a profile lookup to the start screen: a non-null profile counts as logged
 * in and null as logged out. In both cases the configured callback, if one is set, receives a
 * point total, which is zero when logged out. The help view is then updated for that login state.
 */
package org.zenlarix.image_advisor.activities;

import org.zenlarix.image_advisor.NMImageAdvisor_Configuration;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.model.UserProfile;

class StartActivityResultHandler implements Runnable {
	final StartActivity activity;
	final UserProfile result;

	StartActivityResultHandler(StartActivity startActivity, UserProfile result) {
		this.activity = startActivity;
		this.result = result;
	}

	@Override
	public void run() {
		if (this.result != null) {
			if (NMImageAdvisor_Configuration.getCallback() != null) {
				// Points come from AdvisorState.sightingFilter, not from this result, so that
				// profile must be set before this runs.
				NMImageAdvisor_Configuration.getCallback().setPoints(
						AdvisorState.sightingFilter.getTotalPoints());
			}
			this.activity.helpView.updateForLoginState(true);
		} else {
			if (NMImageAdvisor_Configuration.getCallback() != null) {
				NMImageAdvisor_Configuration.getCallback().setPoints(0);
			}
			this.activity.helpView.updateForLoginState(false);
		}

	}

}
