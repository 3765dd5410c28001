package org.zenlarix.nm_login.activities;

import android.content.Intent;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.core.ServiceLocator;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.license.NMModule;

class ValidationResultHandler implements Runnable {
    final NMValidationActivity activity;
    final Feedback result;

    ValidationResultHandler(NMValidationActivity activity, Feedback result) {
        this.activity = activity;
        this.result = result;
    }

	@Override
	public void run() {
		activity.getDialogHelper().HideLoadingDialog();
		if (result != null) {
			if (result.isSuccess()) {
				NMLoginBaseActivity._logger.E("Clear and set user "+result.getUser()+" FROM "+activity);
				LoginManager.getInstance().clearUser(activity);
				LoginManager.getInstance().setUser(activity, result.getUser());
				NMLoginBaseActivity._logger.E("User "+LoginManager.getInstance().isLoggedIn(activity)+" - "+LoginManager.getInstance().getUser(activity));
				if (result.hasLicenseData()) {
	
					boolean hadLicenseBefore = ServiceLocator.getInstance().getAppConfig().getLicenseManager().hasLicense(ServiceLocator.getInstance().getAppConfig().getAppInfo().getMainModule());
					ServiceLocator.getInstance().getAppConfig().getLicenseManager().clearLicenses();
					ServiceLocator.getInstance().getAppConfig().getLicenseManager().clearModules();
					for (NMModule module : (ArrayList<NMModule>) result.getLicenseData().getModules()) {
						ServiceLocator.getInstance().getAppConfig().getLicenseManager().addModule(module);	    			
					}
					ServiceLocator.getInstance().getAppConfig().getLicenseChangedAction().run();
					
					// Restart the app when the login unlocked the license
		            if (ServiceLocator.getInstance().getAppConfig().isRestartOnLicenseChange() && AppContext.getInstance() != null && hadLicenseBefore==false && ServiceLocator.getInstance().getAppConfig().getLicenseManager().hasLicense(ServiceLocator.getInstance().getAppConfig().getAppInfo().getMainModule())) {
		            	if (AppContext.getInstance().isStarted()) {
		            		AppContext.started = false;
		            	}
						Intent intent = new Intent(activity, ServiceLocator.getInstance().getAppConfig().getStartActivityClass());
						activity.finish();
						if (!activity.cameFromPromocode && !activity.cameFromCreateSighting && !activity.cameFromSightingLike && !activity.cameFromCreateSubmission) {
							if (activity.quizScore != null && activity.quizScoreActivity != null) {
								intent.putExtra("activity_after_start_app", activity.quizScoreActivity);
								intent.putExtra("nmquiz_came_from_login", true);
							}
							else {
								intent.putExtra("activity_after_start_app", NMUserActivity.class.getName());
							}
						}
						else {
							intent.putExtra("only_finish_after_start_app", true);							
						}
						activity.startActivity(intent);
						return;
					}
					
				}
				
				if (activity.cameFromPromocode || activity.cameFromCreateSighting || activity.cameFromSightingLike || activity.cameFromCreateSubmission) {
					activity.finish();
				}
				if (activity.quizScore != null && activity.quizScoreActivity != null) {
					Intent intent = new Intent(activity, activity.quizScoreActivity);
					activity.finish();
					activity.startActivity(intent);
				}
				else {
					Intent intent = new Intent(activity, NMUserActivity.class);
					activity.finish();
					activity.startActivity(intent);
				}
			}
			else {
				activity.getDialogHelper().showDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), result.GetMessage(), "OK");
			}
		}
		else {
			activity.getDialogHelper().showDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
		}
	}

}
