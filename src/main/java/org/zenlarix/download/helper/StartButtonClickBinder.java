/*
 * Defers wiring a click listener. It holds a DownloadScreen and a listener and, when run, puts the
 * listener on the screen's startButton.
 */
package org.zenlarix.download.helper;

import android.view.View;

/**
 * Runnable that attaches the listener to the start button when run. The button is read at run
 * time, so it must exist by then.
 */
class StartButtonClickBinder implements Runnable {
	final View.OnClickListener clickListener;
	final DownloadScreen holder;

	StartButtonClickBinder(DownloadScreen downloadScreen,
			View.OnClickListener clickListener) {
		this.holder = downloadScreen;
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// Replaces any listener already on the button; running it twice just sets the same
		// listener again.
		holder.startButton.setOnClickListener(clickListener);
	}
}
