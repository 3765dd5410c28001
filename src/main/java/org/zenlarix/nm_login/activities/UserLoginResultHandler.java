/*
 * Runnable that handles a login Feedback on the user screen. It hides the loading dialog, replaces
 * the stored user with the returned one, then reloads userData and refreshes the profile image. A
 * failed result shows the server message. A null result, or a user still not logged in after
 * setUser, shows the youneedinet error.
 */
package org.zenlarix.nm_login.activities;

import java.net.MalformedURLException;
import java.net.URL;

import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;

class UserLoginResultHandler implements Runnable {
    final NMUserActivity activity;
    final Feedback result;

    UserLoginResultHandler(NMUserActivity activity, Feedback result) {
        this.activity = activity;
        this.result = result;
    }

	@Override
	public void run() {
		activity.getLoadingHelper().HideLoadingDialog();
		if (result != null) {
			if (result.isSuccess()) {
				NMUserActivity._logger.error("Clear and set user "+result.getUser());
				// clearUser must run before setUser; in the reverse order it would wipe the user
				// that was just stored.
				LoginManager.getInstance().clearUser(activity);
				LoginManager.getInstance().setUser(activity, result.getUser());
				
				// Only after this check passes is the stored data reloaded; otherwise the screen
				// keeps its old userData and image.
				if (LoginManager.getInstance().isLoggedIn(activity)) {					
					CircleUrlImageView imageView = (CircleUrlImageView) activity.findViewById(ViewIds.nmuser_image);
					// userData is reloaded from LoginManager rather than taken from result, so the
					// screen reflects what was actually stored.
					activity.userData = LoginManager.getInstance().loadData(activity);
					if (activity.userData.getMemberPicUrl() != null) {
						// A malformed URL only prints a stack trace, leaving the image view as it
						// was before.
						try {
							imageView.loadUrl(new URL(activity.userData.getMemberPicUrl()), false);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
					}
					else {
						// A null picture URL shows the nophoto_add drawable instead.
						imageView.setImageDrawable(activity.getResources().getDrawable(DrawableIds.nophoto_add));
					}
				}
				else {
					
					activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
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
