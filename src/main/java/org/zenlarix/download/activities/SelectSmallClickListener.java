/*
 * Click handler that stores Small as the chosen quality in the settings store and then starts the
 * main activity class set in the DownloadModule config.
 */
package org.zenlarix.download.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class SelectSmallClickListener implements View.OnClickListener {

	final NMDownload_AndroidDownloaderActivity activity;

	SelectSmallClickListener(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(BinaryQuality.Small);

		Context con = activity;
		// The current downloader instance is the launch context when non-null; otherwise the
		// constructor's activity is used.
		Context c = NMDownload_AndroidDownloaderActivity.getInstance();
		if (c != null) {
			con = c;
		}

		con.startActivity(new Intent(con, DownloadModule.getInstance().getConfig().getMainActivityClass()));
	}

}
