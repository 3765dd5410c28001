/*
 * Click listener on the user screen that starts NMPromocodeActivity with no extras and without
 * finishing the user screen.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class OpenPromocodeClickListener implements View.OnClickListener  {
    final NMUserActivity activity;

    OpenPromocodeClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NMPromocodeActivity.class);
		activity.startActivity(intent);
	}

}
