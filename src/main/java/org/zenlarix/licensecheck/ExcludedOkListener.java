/*
 * Ends the check flow when the OK button of the excluded dialog is pressed.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;

class ExcludedOkListener implements DialogInterface.OnClickListener {
	final ExcludedDialog dialogTask;

	ExcludedOkListener(ExcludedDialog dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialogTask.controller.notifyChecksFinished();
	}
}
