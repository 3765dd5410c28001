/*
 * Runnable that handles the Feedback of a detail request. It hides the loading dialog first in
 * every case. On success it stores the returned user and leaves this screen. On failure it shows
 * the server message, and on a null result it shows the youneedinet error.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.interfaces.Feedback;

class DetailResultHandler implements Runnable {
    final NMDetailActivity activity;
    final Feedback result;

    DetailResultHandler(NMDetailActivity activity, Feedback result) {
        this.activity = activity;
        this.result = result;
    }

	@Override
	public void run() {
		activity.getLoadingHelper().HideLoadingDialog();
		if (result != null) {
			NMLoginBaseActivity._logger.debug("Feedback != null");
			if (result.isSuccess()) {
				LoginManager.getInstance().setUser(activity, result.getUser());
				// From the promocode flow the screen only closes, which returns to whatever
				// started it; otherwise it closes and opens NMUserActivity in its place.
				if (activity.cameFromPromocode) {
					activity.finish();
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
			// A null Feedback has no message of its own, so the youneedinet string resource is
			// shown under the same error title.
			activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
		}
	}

}
