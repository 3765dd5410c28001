/*
 * Moves the detail activity's pager to the page with the same index as the chosen spinner item, so
 * spinner position 2 shows page 2. Clearing the selection does nothing.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;
import android.widget.AdapterView;

class SubmissionDetailSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SubmissionDetailActivity activity;

	SubmissionDetailSpinnerListener(SubmissionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		activity.pager.setCurrentItem(position);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}
}
