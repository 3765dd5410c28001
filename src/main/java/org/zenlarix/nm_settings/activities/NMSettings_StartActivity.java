/*
 * Activity that shows the nmsettings_start layout when created and logs a warning-level test
 * message.
 */
package org.zenlarix.nm_settings.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.LayoutIds;

public class NMSettings_StartActivity extends Activity {

	private static Logger _logger = LogManager.getLogger(NMSettings_StartActivity.class);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.nmsettings_start);

		_logger.warn("TEST");
	}

	/**
	 * Adds nothing beyond the base class's own resume handling.
	 */
	@Override
    public void onResume() {
        super.onResume();
	}

}
