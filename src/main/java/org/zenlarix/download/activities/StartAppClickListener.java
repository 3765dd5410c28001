/*
 * Positive-button handler of the extraction dialog: it saves the dialog's quality as the chosen
 * quality and then starts the main activity class set in the DownloadModule config.
 */
package org.zenlarix.download.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.SettingsHolder;

class StartAppClickListener implements DialogInterface.OnClickListener {

	final ExtractionQualityRunnable parent;
	final Context context;
	
	StartAppClickListener(ExtractionQualityRunnable extr, Context con) {
		parent = extr;
		context = con;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(parent.quality);

		Intent intent = new Intent(context, DownloadModule.getInstance().getConfig().getMainActivityClass());
		// The Intent is built with context, but it is started from the activity held by the dialog
		// runnable's parent, not from context.
		parent.parent.activity.startActivity(intent);
	}

};
