/*
 * Ends the check flow when the no-account dialog is cancelled, for example with the back button.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;

class NoGmailCancelListener implements DialogInterface.OnCancelListener {
	final NoGmailDialog dialog;

	NoGmailCancelListener(NoGmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialog.controller.notifyChecksFinished();
	}
}
