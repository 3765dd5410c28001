/*
 * Worker-thread step of the refresh chain: it loads images for RefreshSightingsRunnable's result,
 * clears the AppContext singleton and posts ApplyAdapterRunnable to the UI thread.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.app.AppContext;

class LoadSightingsAsyncRunnable implements Runnable {
	final RefreshSightingsRunnable parent;

	LoadSightingsAsyncRunnable(RefreshSightingsRunnable refreshSightingsRunnable) {
		super();
		this.parent = refreshSightingsRunnable;
	}

	@Override
	public void run() {
		parent.activity.loadImages(parent.result);
		AppContext.getInstance().clear();
		parent.activity.runOnUiThread(new ApplyAdapterRunnable(this));
	}

}
