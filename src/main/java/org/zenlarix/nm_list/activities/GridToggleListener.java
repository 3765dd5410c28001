/*
 * Rebuilds the start activity's list when the grid checkbox changes. Checked means grid and
 * unchecked means list, and the list is always sorted by localized name.
 */
package org.zenlarix.nm_list.activities;

import android.widget.CompoundButton;

import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.SortMode;

class GridToggleListener implements CompoundButton.OnCheckedChangeListener {
	final NMList_StartActivity activity;
	
	GridToggleListener(NMList_StartActivity activity) {
		this.activity = activity;
	}

	/**
	 * The image size is read from the current presenter before setupList replaces it, so the
	 * chosen size carries over to the new presenter.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Change Display mode and refresh view
		if (isChecked)
			activity.setupList(DisplayMode.Gridview, NMList_StartActivity.presenter.getImageSize(), SortMode.LOCALIZEDNAME);
		else
			activity.setupList(DisplayMode.Listview, NMList_StartActivity.presenter.getImageSize(), SortMode.LOCALIZEDNAME);
	
	}

}
