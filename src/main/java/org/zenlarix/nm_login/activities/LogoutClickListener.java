/*
 * Handles the logout button by running an optional configured logout hook, clearing the stored
 * user and the Facebook session, and then removing the real licensed modules from the license
 * database. The valid-module check is run before and after that removal. If the result changed, a
 * config class is set and an AppContext exists, the app is relaunched through the config class
 * with the home screen as the follow-up activity. Otherwise the home screen opens directly.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.license.NMModule;

class LogoutClickListener implements View.OnClickListener {
    final NMUserActivity activity;

    LogoutClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        // The logout hook is optional, so it runs only when the login config supplies one, and it
        // runs before the user is cleared.
        if (LoginManager.getInstance().getConfig().getLogoutAction() != null) {
        	LoginManager.getInstance().getConfig().getLogoutAction().run();
        }
        
		LoginManager.getInstance().clearUser(activity);
		
		FacebookManager.Logout(activity);
		
		// This is captured before the removal so the two checks can be compared. Both checks use
		// the module type from the module manager.
		boolean hadLicenseBefore = ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType());
		
		NMUserActivity._logger.trace("HaveProModules: "+ServiceLocator.getInstance().getConfig().getDatabase().getAllModules().size());
		for (NMModule m : (ArrayList<NMModule>) ServiceLocator.getInstance().getConfig().getDatabase().getAllModules()) {
			NMUserActivity._logger.trace("Mod: "+m);
		}
		ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();
		boolean haveLicenseAfter = ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType());
		
		activity.finish();
		
		// Restart the app when logging out changed the license state
		if (ServiceLocator.getInstance().getConfig().hasConfigClass() && AppContext.getInstance() != null && haveLicenseAfter!=hadLicenseBefore) {
			if (AppContext.getInstance().isStarted()) {
            	// The static started flag is reset only when the instance reports itself as
            	// started.
            	AppContext.started = false;
            }
			Intent intent = new Intent(activity, ServiceLocator.getInstance().getConfig().getConfigClass());
			intent.putExtra("activity_after_start_app", NMHomeActivity.class.getName());
			activity.startActivity(intent);
		}
		else {
			Intent intent = new Intent(activity, NMHomeActivity.class);
			activity.startActivity(intent);
		}
	}
}
