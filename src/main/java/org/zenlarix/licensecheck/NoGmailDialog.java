/*
 * Shows the no-account error alert with a single neutral OK button. The OK button, cancelling and
 * dismissal each end the check flow through their own listener, and the dismiss listener is
 * attached to the dialog that show() returns.
 */
package org.zenlarix.licensecheck;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class NoGmailDialog implements Runnable {
	final LicenseCheckManager controller;

	NoGmailDialog(LicenseCheckManager controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(this.controller._activity)
				.setTitle(
						this.controller._activity.getResources().getString(StringResourceIds.nmlicensing_error))
				.setMessage(
						this.controller._activity.getResources().getString(
								StringResourceIds.nmlicensing_no_gmail_adresses))
				.setNeutralButton(
						this.controller._activity.getResources().getString(android.R.string.ok), new NoGmailOkListener(this))
				.setOnCancelListener(new NoGmailCancelListener(this)).show()
				.setOnDismissListener(new NoGmailDismissListener(this));
	}
}
