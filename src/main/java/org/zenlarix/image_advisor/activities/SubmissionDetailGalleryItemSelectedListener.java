/*
 * Keeps the detail view pager in step with the indicator gallery: selecting gallery item n moves
 * the pager to page n. Clearing the selection changes nothing.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;
import android.widget.AdapterView;

class SubmissionDetailGalleryItemSelectedListener implements
AdapterView.OnItemSelectedListener {
final SubmissionDetailRefreshRunnable parent;

SubmissionDetailGalleryItemSelectedListener(
		SubmissionDetailRefreshRunnable submissionDetailRefreshRunnable) {
	parent = submissionDetailRefreshRunnable;
}

@Override
public void onItemSelected(AdapterView view, View view1, int position,
		long l) {
	parent.activity.viewPager.setCurrentItem(position);
}

@Override
public void onNothingSelected(AdapterView adapterView) {
}
}
