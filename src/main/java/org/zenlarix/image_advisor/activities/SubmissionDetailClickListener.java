/*
 * Click listener that the refresh runnable attaches to the detail view pager. It holds a reference
 * to that runnable and, when tapped, only logs a warning.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;

class SubmissionDetailClickListener implements View.OnClickListener {
final SubmissionDetailRefreshRunnable parent;

SubmissionDetailClickListener(
		SubmissionDetailRefreshRunnable submissionDetailRefreshRunnable) {
	parent = submissionDetailRefreshRunnable;
}

@Override
public void onClick(View v) {
	NMIA_BaseLeftMenuActionbarActivity._logger.warn("onClick!");
}
}
