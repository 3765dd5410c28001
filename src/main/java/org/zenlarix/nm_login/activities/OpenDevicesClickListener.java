/*
 * Click listener on the user screen that starts NMDevicesActivity with no extras and without
 * finishing the user screen.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class OpenDevicesClickListener implements View.OnClickListener {
    final NMUserActivity activity;

    OpenDevicesClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NMDevicesActivity.class);
		activity.startActivity(intent);
		
	}

}
