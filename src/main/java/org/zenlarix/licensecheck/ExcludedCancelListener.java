/*
 * Ends the check flow when the excluded dialog is cancelled, for example with the back button.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;

class ExcludedCancelListener implements DialogInterface.OnCancelListener {
	final ExcludedDialog dialogTask;

	ExcludedCancelListener(ExcludedDialog dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialogTask.controller.notifyChecksFinished();
	}
}
