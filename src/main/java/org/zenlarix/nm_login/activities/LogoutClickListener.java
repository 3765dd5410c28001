package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.zenlarix.core.ServiceLocator;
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
        if (LoginManager.getInstance().getConfiguration().getLogoutAction() != null) {
        	LoginManager.getInstance().getConfiguration().getLogoutAction().run();
        }
        
		LoginManager.getInstance().clearUser(activity);
		
		FacebookManager.Logout(activity);
		
		boolean hadLicenseBefore = ServiceLocator.getInstance().getAppConfig().getLicenseManager().hasLicense(ServiceLocator.getInstance().getAppConfig().getAppInfo().getMainModule());
		
		NMUserActivity._logger.C("HaveProModules: "+ServiceLocator.getInstance().getAppConfig().getLicenseManager().getProModules().size());
		for (NMModule m : (ArrayList<NMModule>) ServiceLocator.getInstance().getAppConfig().getLicenseManager().getProModules()) {
			NMUserActivity._logger.C("Mod: "+m);
		}
		ServiceLocator.getInstance().getAppConfig().getLicenseManager().clearLicenses();
		boolean haveLicenseAfter = ServiceLocator.getInstance().getAppConfig().getLicenseManager().hasLicense(ServiceLocator.getInstance().getAppConfig().getAppInfo().getMainModule());
		
		activity.finish();
		
		// Restart the app when logging out changed the license state
		if (ServiceLocator.getInstance().getAppConfig().isRestartOnLicenseChange() && AppContext.getInstance() != null && haveLicenseAfter!=hadLicenseBefore) {
			if (AppContext.getInstance().isStarted()) {
            	AppContext.started = false;
            }
			Intent intent = new Intent(activity, ServiceLocator.getInstance().getAppConfig().getStartActivityClass());
			intent.putExtra("activity_after_start_app", NMHomeActivity.class.getName());
			activity.startActivity(intent);
		}
		else {
			Intent intent = new Intent(activity, NMHomeActivity.class);
			activity.startActivity(intent);
		}
	}
}
