/*
 * Ends the check flow whenever the no-account dialog is dismissed, whichever way it was closed.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;

class NoGmailDismissListener implements DialogInterface.OnDismissListener {
	final NoGmailDialog dialog;

	NoGmailDismissListener(NoGmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.dialog.controller.notifyChecksFinished();
	}
}
