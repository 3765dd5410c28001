/*
 * Worker-thread step of the display chain: it loads images for DisplayResultRunnable's result,
 * clears the AppContext singleton, then posts SetAdapterRunnable to the UI thread.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.app.AppContext;

class ImageLoadRunnable implements Runnable {
	final PostDrawerLayoutRunnable parent;

	ImageLoadRunnable(PostDrawerLayoutRunnable postDrawerLayoutRunnable) {
		super();
		this.parent = postDrawerLayoutRunnable;
	}

	@Override
	public void run() {
		NMSightings_StGv_SightingsListActivity._logger.debug("LoadImages- IsShown:"
				+ parent.parent.activity.isLoadingDialogVisible() + " - Has? "
				+ parent.parent.activity.hasLoadingDialog());

		parent.parent.activity.loadImages(parent.parent.result);
		AppContext.getInstance().clear();
		parent.parent.activity.runOnUiThread(new SetAdapterRunnable(this));
	}
}
