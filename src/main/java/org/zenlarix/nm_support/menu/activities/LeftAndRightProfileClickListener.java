/*
 * Starts the configured profile activity from the given activity. The target class is looked up
 * from config on every click, not stored when the listener is created.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class LeftAndRightProfileClickListener implements View.OnClickListener {
	final Base_ActionBar_Activity activity;
	
	LeftAndRightProfileClickListener(Base_ActionBar_Activity context) {
		this.activity = context;
	}
	
	@Override
	public void onClick(View v) {
		final Intent i = new Intent(activity, SupportModule.getInstance().getConfig().getProfileActivity());
		activity.startActivity(i);
	}
}
