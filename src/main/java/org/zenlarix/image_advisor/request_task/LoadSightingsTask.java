/*
 * Runs on a worker thread: message 3 shows progress, the initial sighting is seeded, and message 2
 * refreshes markers on the handler's thread.
 */
package org.zenlarix.image_advisor.request_task;

class LoadSightingsTask implements Runnable {
	final MapOverlayManager owner;

	LoadSightingsTask(MapOverlayManager mapOverlayManager) {
		this.owner = mapOverlayManager;
    }

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(3);
		owner.addInitialSighting();
		owner.handler.sendEmptyMessage(2);
	}

}
