/*
 * Runs on the UI thread once DisplayResultRunnable's 10 ms postDelayed on the drawer layout
 * expires. It logs the dialog state and starts ImageLoadRunnable on a new worker thread.
 */
package org.zenlarix.nm_sightings.activities;

class PostDrawerLayoutRunnable implements Runnable {
	final DisplayResultRunnable parent;

	PostDrawerLayoutRunnable(DisplayResultRunnable displayResultRunnable) {
		super();
		this.parent = displayResultRunnable;
	}

	@Override
	public void run() {
		NMSightings_StGv_SightingsListActivity._logger.debug("Post DrawerLayout- IsShown:"
				+ parent.activity.isLoadingDialogVisible() + " - Has? "
				+ parent.activity.hasLoadingDialog());
		new Thread(new ImageLoadRunnable(this)).start();
	}
}
