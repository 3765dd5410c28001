/*
 * Checkbox listener that writes each change of the remember option to LoginManager through
 * setSaveLoginData as soon as the box is toggled.
 */
package org.zenlarix.nm_login.activities;

import android.widget.CompoundButton;

import org.zenlarix.nm_login.LoginManager;

class RememberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NMValidationActivity activity;

    RememberCheckedListener(NMValidationActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LoginManager.getInstance().setSaveLoginData(activity, isChecked);
		
	}

}
