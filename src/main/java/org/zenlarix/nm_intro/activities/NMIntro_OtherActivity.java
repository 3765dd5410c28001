/*
 * Shows the nmintro_other layout as a plain activity, with no further setup or navigation logic.
 */
package org.zenlarix.nm_intro.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;

public class NMIntro_OtherActivity extends Activity {
	private static Logger _logger = LogManager.getLogger(NMIntro_OtherActivity.class);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.nmintro_other);
	}
}
