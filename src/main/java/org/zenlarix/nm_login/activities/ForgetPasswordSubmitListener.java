/*
 * Submit listener that wraps the email field's text in a ForgetPasswordRequest and passes it to
 * the activity's executeRequest only when isValid() returns true.
 */
package org.zenlarix.nm_login.activities;

import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.impl.request_data.ForgetPasswordRequest;

class ForgetPasswordSubmitListener implements View.OnClickListener {
    final NMForgetPasswordActivity activity;

    ForgetPasswordSubmitListener(NMForgetPasswordActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		ForgetPasswordRequest request = new ForgetPasswordRequest(activity.emailField.getText().toString());
		if (request.isValid()) {
			activity.executeRequest(request);
		}
		else {
			// Input that fails isValid() never reaches executeRequest; the user gets the
			// checkyourinput message under the error title.
			activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_checkyourinput), "OK");
		}
		
	}

}
