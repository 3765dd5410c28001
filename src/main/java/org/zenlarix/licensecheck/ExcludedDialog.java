/*
 * Builds and shows the excluded-license alert. Its OK button goes to ExcludedOkListener, its
 * support button to ContactSupportListener and cancelling to ExcludedCancelListener. The dismiss
 * listener is attached to the dialog that show() returns.
 */
package org.zenlarix.licensecheck;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class ExcludedDialog implements Runnable {
	final LicenseCheckManager controller;

	ExcludedDialog(LicenseCheckManager controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		try {
			new AlertDialog.Builder(this.controller._activity)
					.setTitle(
							this.controller._activity.getResources().getString(StringResourceIds.nmlicensing_error))
					.setMessage(
							this.controller._activity.getResources().getString(
									StringResourceIds.nmlicensing_excluded))
					.setPositiveButton(
							this.controller._activity.getResources().getString(android.R.string.ok),
							new ExcludedOkListener(this))
					.setNegativeButton(
							this.controller._activity.getResources().getString(StringResourceIds.nmcontact_supp),
							new ContactSupportListener(this))
					.setOnCancelListener(new ExcludedCancelListener(this)).show()
					.setOnDismissListener(new ExcludedDismissListener(this));
		} catch (Exception e) {
			// Any failure while building or showing the dialog still ends the flow here, because
			// no dialog listener would ever fire.
			e.printStackTrace();
			this.controller.notifyChecksFinished();
		}
	}
}
