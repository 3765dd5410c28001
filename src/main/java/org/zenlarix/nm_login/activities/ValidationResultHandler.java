/*
 * Runs once a login validation has finished, hides the loading dialog and acts on the Feedback. A
 * null result is shown as a no-internet error, and a failed result is shown with its own message.
 * On success the stored user is replaced. If the result carries a license, the real modules in the
 * database are replaced by its modules and the config callback runs. A license that turns an
 * unlicensed state into a licensed one relaunches the app. Otherwise the activity finishes and may
 * hand over to the quiz score screen or the user screen.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;

import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.licensing.ServiceLocator;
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
		activity.getLoadingHelper().HideLoadingDialog();
		if (result != null) {
			if (result.isSuccess()) {
				NMLoginBaseActivity._logger.error("Clear and set user "+result.getUser()+" FROM "+activity);
				// clearUser then setUser, in this order, replaces whatever user was stored before.
				LoginManager.getInstance().clearUser(activity);
				LoginManager.getInstance().setUser(activity, result.getUser());
				NMLoginBaseActivity._logger.error("User "+LoginManager.getInstance().isLoggedIn(activity)+" - "+LoginManager.getInstance().loadData(activity));
				if (result.hasLicense()) {
	
					// This is taken before the database is rewritten. The relaunch below needs it
					// to be false and the check after inserting the license modules to be true, so
					// only a change from unlicensed to licensed restarts the app.
					boolean hadLicenseBefore = ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType());
					ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();
					ServiceLocator.getInstance().getConfig().getDatabase().removeZenlaRixRealModules();
					for (NMModule module : (ArrayList<NMModule>) result.getLicense().getModules()) {
						ServiceLocator.getInstance().getConfig().getDatabase().insertModule(module);	    			
					}
					ServiceLocator.getInstance().getConfig().getCallback().run();
					
					// Restart the app when the login unlocked the license
		            if (ServiceLocator.getInstance().getConfig().hasConfigClass() && AppContext.getInstance() != null && hadLicenseBefore==false && ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType())) {
		            	if (AppContext.getInstance().isStarted()) {
		            		AppContext.started = false;
		            	}
						Intent intent = new Intent(activity, ServiceLocator.getInstance().getConfig().getConfigClass());
						activity.finish();
						// If the login came from a promo code, sighting, like or submission flow,
						// the relaunch is only told to finish after starting. Otherwise it opens
						// the quiz score activity when both its score and class are set, or else
						// the user screen.
						if (!activity.cameFromPromocode && !activity.cameFromCreateSighting && !activity.cameFromSightingLike && !activity.cameFromCreateSubmission) {
							if (activity.quizScore != null && activity.quizScoreActivity != null) {
								intent.putExtra("activity_after_start_app", activity.quizScoreActivity.getName());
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
						// Returning here skips the normal navigation below, which would otherwise
						// start a second activity.
						return;
					}
					
				}
				
				// This is reached without a license, or when the license did not unlock anything.
				// The same four flags and the quiz fields decide the target as in the relaunch
				// branch.
				if (activity.cameFromPromocode || activity.cameFromCreateSighting || activity.cameFromSightingLike || activity.cameFromCreateSubmission) {
					activity.finish();
				}
				else if (activity.quizScore != null && activity.quizScoreActivity != null) {
					Intent intent = new Intent(activity, activity.quizScoreActivity);
					intent.putExtra("nmquiz_came_from_login", true);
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
				activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), result.GetMessage(), "OK");
			}
		}
		else {
			activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
		}
	}

}
