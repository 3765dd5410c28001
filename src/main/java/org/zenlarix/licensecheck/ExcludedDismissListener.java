/*
 * Ends the check flow whenever the excluded dialog is dismissed, unless ContactSupportListener has
 * just set NMBase_SplashActivity.resumeAfterSupport.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;

import org.zenlarix.base.activities.NMBase_SplashActivity;

class ExcludedDismissListener implements DialogInterface.OnDismissListener {
	final ExcludedDialog dialogTask;

	ExcludedDismissListener(ExcludedDialog dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Not finished yet while the support mail is being written
		if (!NMBase_SplashActivity.resumeAfterSupport) {
			this.dialogTask.controller.notifyChecksFinished();
		}
	}
}
