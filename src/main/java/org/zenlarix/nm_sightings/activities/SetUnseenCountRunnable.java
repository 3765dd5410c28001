/*
 * Holds a count from construction and passes it to the activity's SetUnseenNotificationCount when
 * run.
 */
package org.zenlarix.nm_sightings.activities;

class SetUnseenCountRunnable implements Runnable {
	final NMSightings_StGv_SightingsListActivity activity;
	final int count;

	SetUnseenCountRunnable(
			NMSightings_StGv_SightingsListActivity activity,
			int count) {
		super();
		this.activity = activity;
		this.count=count;
	}

	@Override
	public void run() {
		activity.SetUnseenNotificationCount(count);
	}
}
