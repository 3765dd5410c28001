/*
 * Click listener on the validation screen that opens NMForgetPasswordActivity with no extras,
 * leaving the validation screen in the back stack.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
    final NMValidationActivity activity;

    ForgetPasswordClickListener(NMValidationActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NMForgetPasswordActivity.class);
		activity.startActivity(intent);
	}
	
}
