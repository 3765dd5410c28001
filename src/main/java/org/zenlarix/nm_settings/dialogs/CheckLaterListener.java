/*
 * Click handler that closes the owning download dialog and starts nothing else.
 */
package org.zenlarix.nm_settings.dialogs;

import android.view.View;

class CheckLaterListener implements View.OnClickListener {
	final DownloadDialogFragment owner;

	CheckLaterListener(DownloadDialogFragment refActivity) {
		owner = refActivity;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss(); 
	}

}
