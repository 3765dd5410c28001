/*
 * Click listener on the user screen that starts NMNotificationsActivity with no extras and without
 * finishing the user screen.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class OpenNotificationsClickListener implements View.OnClickListener {
    final NMUserActivity activity;

    OpenNotificationsClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NMNotificationsActivity.class);
		activity.startActivity(intent);
	}

}
