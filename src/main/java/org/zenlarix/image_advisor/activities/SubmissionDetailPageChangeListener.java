package org.zenlarix.image_advisor.activities;

import android.support.v4.view.dq;

/**
 * Runs the other way from the gallery listener: a settled page change selects the matching gallery
 * item.
 */
class SubmissionDetailPageChangeListener implements dq {
final SubmissionDetailRefreshRunnable parent;

SubmissionDetailPageChangeListener(
		SubmissionDetailRefreshRunnable submissionDetailRefreshRunnable) {
	parent = submissionDetailRefreshRunnable;
}

@Override
public void a(int position, float offset, int offsetPixels) {
}

@Override
public void S(int position) {
	// The true argument animates the gallery as it moves to the page.
	parent.activity.gallery.setSelection(position, true);
}

@Override
public void T(int state) {
}
}
