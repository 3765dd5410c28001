/*
 * Worker-thread step of the member-sightings chain: it loads images for
 * MemberSightingsLoadedRunnable's result, clears the AppContext singleton and posts
 * DisplaySightingsRunnable to the UI thread.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_support.app.AppContext;

class LoadSightingsRunnable implements Runnable {
	final MemberSightingsLoadedRunnable parent;

	LoadSightingsRunnable(MemberSightingsLoadedRunnable memberSightingsLoadedRunnable) {
		super();
		this.parent = memberSightingsLoadedRunnable;
	}

	@Override
	public void run() {
		parent.activity.loadImages(parent.result);
		AppContext.getInstance().clear();
		parent.activity.runOnUiThread(new DisplaySightingsRunnable(this));
	}

}
