/*
 * Starts the configured welcome activity with no extras. The target class is read from config at
 * the moment of each click.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_support.SupportModule;

class LeftWelcomeClickListener implements View.OnClickListener {
	final Base_LeftNavigation_Activity activity;

	LeftWelcomeClickListener(Base_LeftNavigation_Activity context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, SupportModule.getInstance().getConfig().getWelcomeActivity());

		activity.startActivity(i);
	}
}
