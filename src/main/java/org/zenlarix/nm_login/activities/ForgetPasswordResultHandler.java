/*
 * Runnable that hides the loading dialog and then reports the outcome of a forget-password request
 * in a message dialog with an OK button.
 */
package org.zenlarix.nm_login.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.interfaces.Feedback;

class ForgetPasswordResultHandler implements Runnable {
    final NMForgetPasswordActivity activity;
    final Feedback result;

    ForgetPasswordResultHandler(NMForgetPasswordActivity activity, Feedback result) {
        this.activity = activity;
        this.result = result;
    }

	@Override
	public void run() {
		activity.getLoadingHelper().HideLoadingDialog();
		if (result != null) {
			// Success and failure both show result.GetMessage(); only the dialog title differs,
			// done versus error.
			if (result.isSuccess()) {
				activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_done), result.GetMessage(), "OK");
			}
			else {
				activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), result.GetMessage(), "OK");
			}
		}
		else {
			// A null result carries no server message, so the error title is paired with the
			// youneedinet text instead.
			activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");
		}
	}

}
