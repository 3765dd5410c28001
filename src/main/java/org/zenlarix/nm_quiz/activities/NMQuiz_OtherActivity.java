/*
 * Activity whose creation only restores base state and shows the nmquiz_other layout, with no
 * listeners or data loading.
 */
package org.zenlarix.nm_quiz.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.LayoutIds;

public class NMQuiz_OtherActivity extends Activity {
	private static Logger _logger = LogManager.getLogger(NMQuiz_OtherActivity.class);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The platform requires super.onCreate to run before the content view is set.
		super.onCreate(savedInstanceState);

		this.setContentView(LayoutIds.nmquiz_other);

	}
}
