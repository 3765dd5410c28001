package org.zenlarix.nm_list.activities;

import android.view.View;

import org.zenlarix.nm_list.entry.ListEntry;

/**
 * Replaces the item at position 3 of the shared observable list. The start screen shows it once it
 * resumes.
 */
class OtherActivityClickListener implements View.OnClickListener {
	final NMList_OtherActivity activity;
	
	OtherActivityClickListener(NMList_OtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Add/Change item to the list within OTHER activity
		// NOw go and check if the main list view changes
		NMList_StartActivity.presenter.getObservableList().set(3,
				new ListEntry("Changed from Other Activity", "subtitle", 33, false, 1));

	}

}
