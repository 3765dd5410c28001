/*
 * Opens the configured welcome activity and adds an nmbase_welcome_txt extra holding a fixed text.
 * The target class is read from config on each click.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class LeftAndRightWelcomeClickListener implements View.OnClickListener {
	final Base_LeftAndRightNavigation_Activity activity;
	
	LeftAndRightWelcomeClickListener(Base_LeftAndRightNavigation_Activity context) {
		this.activity = context;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, SupportModule.getInstance().getConfig().getWelcomeActivity());
		i.putExtra("nmbase_welcome_txt", "Welcome Screen");
		activity.startActivity(i);
	}
}
