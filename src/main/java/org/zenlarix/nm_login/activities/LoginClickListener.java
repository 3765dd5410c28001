/*
 * Login button listener that builds a LoginRequest from the username and password fields and
 * passes it to executeRequest when isValid() passes, otherwise showing the loginwrong dialog.
 */
package org.zenlarix.nm_login.activities;

import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.impl.request_data.LoginRequest;

class LoginClickListener implements View.OnClickListener {
    final NMValidationActivity activity;

    LoginClickListener(NMValidationActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		LoginRequest loginRequest = new LoginRequest(activity.usernameField.getText().toString(), activity.passwordField.getText().toString());
		// Saving depends only on the checkbox and runs before isValid() is checked, reading the
		// same two field values the request was built from.
		if (activity.saveDataCheckBox.isChecked()) {
			LoginManager.getInstance().saveCredentials(activity, activity.usernameField.getText().toString(), activity.passwordField.getText().toString());
		}
		if (loginRequest.isValid()) {
			activity.executeRequest(loginRequest);
		}
		else {
			activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_loginwrong), "OK");
		}
		
	}

}
