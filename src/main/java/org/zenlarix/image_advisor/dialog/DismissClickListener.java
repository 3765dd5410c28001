/*
 * Closes the OnlineImageDialog it was built with on any click; that dialog sets it on its image.
 */
package org.zenlarix.image_advisor.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final OnlineImageDialog dialog;
	
	DismissClickListener(OnlineImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
