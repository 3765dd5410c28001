/*
 * Click handler that starts a new thread running GenerateTask, so the question sync does not run
 * on the thread that delivers the click.
 */
package org.zenlarix.nm_quiz.activities;

import android.view.View;

class GenerateClickListener implements View.OnClickListener {
	final NMQuiz_StartActivity activity;

	GenerateClickListener(NMQuiz_StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Thread(new GenerateTask(this)).start();
	}
}
