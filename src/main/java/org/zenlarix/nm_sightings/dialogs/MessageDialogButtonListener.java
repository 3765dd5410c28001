/*
 * Handles the message dialog's button: calls the host's onDone through the listener set in
 * onAttach, then dismisses the dialog.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.view.View;

class MessageDialogButtonListener implements View.OnClickListener {

	final MessageDialog dialog;

	MessageDialogButtonListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onDone();
		dialog.dismiss();
	}
}
