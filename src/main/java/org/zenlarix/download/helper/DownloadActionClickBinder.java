/*
 * Defers wiring a click listener. It holds a BinaryQualityView and a listener and, when run, puts
 * the listener on the view's downloadAction.
 */
package org.zenlarix.download.helper;

import android.view.View;

/**
 * Runnable that attaches the listener to the download action when run. downloadAction is read at
 * run time, so it must exist by then.
 */
class DownloadActionClickBinder implements Runnable {
	final View.OnClickListener clickListener;
	final BinaryQualityView holder;

	DownloadActionClickBinder(BinaryQualityView binaryQualityView,
			View.OnClickListener clickListener) {
		this.holder = binaryQualityView;
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// Replaces any listener already on downloadAction; running it twice just sets the same
		// listener again.
		holder.downloadAction.setOnClickListener(clickListener);
	}
}
