/*
 * Click listener that starts the member activity class configured in LoginManager's config,
 * passing the current user's id from userData under the extra key nmia_member_id.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_login.LoginManager;

class OpenMemberClickListener implements View.OnClickListener {
    final NMUserActivity activity;

    OpenMemberClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginManager.getInstance().getConfig().getMemberActivityClass());
		intent.putExtra("nmia_member_id", activity.userData.GetId());
		activity.startActivity(intent);
	}
	
}
