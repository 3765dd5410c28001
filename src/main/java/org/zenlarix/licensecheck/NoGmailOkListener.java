/*
 * Ends the check flow when the neutral OK button of the no-account dialog is pressed.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;

class NoGmailOkListener implements DialogInterface.OnClickListener {
	final NoGmailDialog dialog;

	NoGmailOkListener(NoGmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.controller.notifyChecksFinished();
	}
}
