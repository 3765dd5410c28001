/*
 * Click handler that opens the download activity class named in the shared SettingsHolder
 * configuration, then dismisses the owning dialog.
 */
package org.zenlarix.nm_settings.dialogs;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_settings.SettingsHolder;

class CheckNowListener implements View.OnClickListener {
	final DownloadDialogFragment owner;

	CheckNowListener(DownloadDialogFragment  refActivity) {
		owner = refActivity;
	}

	@Override
	public void onClick(View v) {
		// getActivity() supplies the context, so the fragment must be attached to an activity when
		// the click arrives.
		Intent intent = new Intent(owner.getActivity(), SettingsHolder.getInstance().getConfiguration().getDownloadActivityClass());
        owner.startActivity(intent);
        owner.dismiss(); 
	}

}
