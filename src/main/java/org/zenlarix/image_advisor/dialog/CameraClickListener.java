/*
 * Handles the camera button of PhotoChoiceDialog: tells the dialog's listener the first option was
 * chosen, then dismisses the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	
	final PhotoChoiceDialog dialog;
	
	CameraClickListener(PhotoChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Call the listener
	    dialog.listener.onFirstOptionSelected(dialog);
	    // Close the dialog
	    dialog.dismiss();
	}
	
}
