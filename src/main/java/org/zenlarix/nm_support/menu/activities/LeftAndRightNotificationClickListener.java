/*
 * Starts the configured notification activity from the given activity. The target class is read
 * from config on each click, so a config change takes effect without a new listener.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class LeftAndRightNotificationClickListener implements View.OnClickListener {
	final Base_ActionBar_Activity activity;
	
	LeftAndRightNotificationClickListener(Base_ActionBar_Activity context) {
		this.activity = context;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SupportModule.getInstance().getConfig().getNotificationActivity());
		activity.startActivity(intent);
	}
}
