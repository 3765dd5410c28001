/*
 * Start screen that shows the main layout and hooks three buttons to listeners. One button syncs
 * questions on a background thread. The other two log the counts of open and closed questions.
 * Those listeners and GenerateTask share the package-visible logger declared here.
 */
package org.zenlarix.nm_quiz.activities;

import android.app.Activity;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

public class NMQuiz_StartActivity extends Activity {
	static Logger _logger = LogManager.getLogger(NMQuiz_StartActivity.class);

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.nmquiz_main);
		// All three ids must exist in the nmquiz_main layout, or findViewById returns null and
		// setting the listener throws.
		this.findViewById(ViewIds.nmquiz_generate).setOnClickListener(new GenerateClickListener(this));
		this.findViewById(ViewIds.nmquiz_logallopen).setOnClickListener(new LogOpenClickListener(this));
		this.findViewById(ViewIds.nmquiz_logallclosed).setOnClickListener(new LogClosedClickListener(this));
	}
}
