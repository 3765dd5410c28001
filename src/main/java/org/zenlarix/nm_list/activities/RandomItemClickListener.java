/*
 * Appends a timestamp suffix to the title of a randomly chosen list entry and writes the entry
 * back at the same position. Items that are not ListEntry objects are skipped.
 */
package org.zenlarix.nm_list.activities;

import android.view.View;

import org.zenlarix.nm_list.entry.ListEntry;

class RandomItemClickListener implements View.OnClickListener {
	final NMList_StartActivity activity;
	
	RandomItemClickListener(NMList_StartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// change title of item
		int position = (int)(Math.random()*NMList_StartActivity.presenter.getObservableList().size());
		// On an empty list the computed position is 0, and get(0) would fail, so this check has to
		// come before the get call.
		if (NMList_StartActivity.presenter.getObservableList().size() == 0) {
			return;
		}
		// Only ListEntry items are changed.
		Object entry = NMList_StartActivity.presenter.getObservableList().get(position);
		if (entry instanceof ListEntry) {
			ListEntry listItem = (ListEntry)entry;
			listItem.appendToTitle("_" + System.currentTimeMillis());
			NMList_StartActivity.presenter.getObservableList().set(position, listItem);
		}
	}

}
