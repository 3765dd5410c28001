package org.zenlarix.image_advisor.request_task;

class MapUpdateTask implements Runnable {
	final MapOverlayManager owner;

	MapUpdateTask(MapOverlayManager mapOverlayManager) {
		this.owner = mapOverlayManager;
	}

	/**
	 * Checks the visible map bounds and, while continuous updates are
	 * enabled, schedules itself again after one second.
	 */
	@Override
	public void run() {
		owner.checkBounds();
		// Removing first leaves at most one queued run, even if start2 posted the task again.
		owner.handler.removeCallbacks(owner.updateTask);
		if (owner.continuousUpdate)
			owner.handler.postDelayed(owner.updateTask, 1000);
	}

}
