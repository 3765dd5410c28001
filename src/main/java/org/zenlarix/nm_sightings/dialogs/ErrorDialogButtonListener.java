/*
 * Handles the error dialog's button: calls the host's onComplete through the listener set in
 * onAttach, then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

class ErrorDialogButtonListener implements View.OnClickListener {

	final ErrorDialog dialog;

	ErrorDialogButtonListener(ErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onComplete();
		dialog.dismiss();
	}
}
