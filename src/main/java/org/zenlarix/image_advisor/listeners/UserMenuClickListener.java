/*
 * Routes a tap on the user menu by login state: signed-out users go to the home activity of the
 * login module, signed-in users to the user activity.
 */
package org.zenlarix.image_advisor.listeners;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.activities.NMHomeActivity;
import org.zenlarix.nm_login.activities.NMUserActivity;

class UserMenuClickListener implements View.OnClickListener {

	final StartScreen screen;
	
	UserMenuClickListener(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		// The login state is read fresh on each tap, so a login made since the screen opened is
		// respected.
		if(! LoginManager.getInstance().isLoggedIn(this.screen.activity)){
			Intent intent = new Intent(this.screen.activity,
                    NMHomeActivity.class);
			this.screen.activity.startActivity(intent);
		}else{
			Intent intent = new Intent(this.screen.activity,
                    NMUserActivity.class);
			this.screen.activity.startActivity(intent);
		}
	}
}
