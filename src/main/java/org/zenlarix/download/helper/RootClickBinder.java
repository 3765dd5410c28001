/*
 * Defers wiring a click listener. It holds a BinaryQualityView and a listener and, when run, puts
 * the listener on the view's rootView.
 */
package org.zenlarix.download.helper;

import android.view.View;

/**
 * Runnable that attaches the listener to the root view when run. rootView is read at run time, so
 * it must exist by then.
 */
class RootClickBinder implements Runnable {
	final View.OnClickListener clickListener;
	final BinaryQualityView holder;

	RootClickBinder(BinaryQualityView binaryQualityView,
			View.OnClickListener clickListener) {
		this.holder = binaryQualityView;
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// Replaces any listener already on rootView; running it twice just sets the same listener
		// again.
		holder.rootView.setOnClickListener(clickListener);
	}
}
