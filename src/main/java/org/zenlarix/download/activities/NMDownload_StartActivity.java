/*
 * Entry screen whose button opens the download screen. Each time the activity resumes, it reads
 * the settings store and shows the download dialog unless a quality has been chosen and all files
 * for it are present. The other lifecycle methods only log.
 */
package org.zenlarix.download.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.dialogs.DownloadDialogFragment;
import org.zenlarix.nm_settings.enums.BinaryQuality;

public class NMDownload_StartActivity extends FragmentActivity {


	private static Logger _logger = LogManager.getLogger(NMDownload_StartActivity.class);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.nmdownload_start);
		findViewById(ViewIds.nmdownload_start_gotodownloads).setOnClickListener(new OpenDownloadScreenClickListener(this));
		
		_logger.trace("onCreate");
	}

	@Override
	public void onStart() {
		super.onStart();
		_logger.trace("onStart()");

	}

	@Override
	public void onResume() {
		super.onResume();
		_logger.trace("onResume() ");

		// Logs, for each quality, whether all of its files are present; this does not affect the
		// decision below.
		for (BinaryQuality qual: BinaryQuality.values()) {
			_logger.info("Qual: "+qual+" - ShowDOwnloadPopup!? "+ SettingsHolder.getInstance().getSettings().getSettingsStore().hasAllFilesForQuality(qual));
		}
		
		BinaryQuality quality = SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality();
		
		_logger.debug("ChosenQuality: "+ quality);
		// A null chosen quality short-circuits the check and shows the dialog; e.g. Medium chosen
		// with a file missing also shows it, while Medium with all files only logs a warning.
		if(quality != null&&
				SettingsHolder.getInstance().getSettings().getSettingsStore().hasAllFilesForQuality(quality)) {
			_logger.warn("Shouldnt show DownloadPopup. Everything seems to be OK "+ quality);
		}else {
			// Because this runs in onResume, the dialog can appear again every time the screen
			// returns while files are still missing.
			DownloadDialogFragment.newInstance().show(getSupportFragmentManager(), "dialog_download");
		}
	}

	@Override
	public void onPause() {

		super.onPause();
		_logger.trace("onPause()");

	}

	@Override
	public void onStop() {

		super.onStop();
		_logger.trace("onStop()");
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		_logger.trace("onDestroy()");
	}
}
