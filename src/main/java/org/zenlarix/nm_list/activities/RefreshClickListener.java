/*
 * Asks the shared presenter to refresh its data on each click of the refresh button.
 */
package org.zenlarix.nm_list.activities;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final NMList_StartActivity activity;
	
	RefreshClickListener(NMList_StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		NMList_StartActivity.presenter.onDataChanged();
	}

}
