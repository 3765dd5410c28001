/*
 * Opens NMList_OtherActivity from the start screen with an explicit intent. The start screen stays
 * underneath it, and its onResume refresh runs when the user comes back.
 */
package org.zenlarix.nm_list.activities;

import android.content.Intent;
import android.view.View;

class StartToOtherClickListener implements View.OnClickListener {
	final NMList_StartActivity activity;
	
	StartToOtherClickListener(NMList_StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, NMList_OtherActivity.class);
		activity.startActivity(intent);
		
	}

}
