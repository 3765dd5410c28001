/*
 * Runnable that updates the help view's video tutorial and then calls collectGarbageOnUi on the
 * help view.
 */
package org.zenlarix.image_advisor.activities;

class StartActivityInitTask implements Runnable {
	final StartActivity activity;

	StartActivityInitTask(StartActivity startActivity) {
		this.activity = startActivity;
	}

	@Override
	public void run() {
		this.activity.helpView.updateVideoTutorial();
		this.activity.helpView.collectGarbageOnUi();
	}

}
