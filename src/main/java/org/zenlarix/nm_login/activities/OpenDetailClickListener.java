/*
 * Click listener on the user screen that starts NMDetailActivity with no extras and without
 * finishing the user screen.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class OpenDetailClickListener implements View.OnClickListener {
    final NMUserActivity activity;

    OpenDetailClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NMDetailActivity.class);
		activity.startActivity(intent);
	}

}
