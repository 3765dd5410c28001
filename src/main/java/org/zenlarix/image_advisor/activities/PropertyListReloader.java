/*
 * Runnable that re-populates the given PropertyListActivity's properties each time it is run.
 */
package org.zenlarix.image_advisor.activities;

class PropertyListReloader implements Runnable {
	final PropertyListActivity activity;
	
	PropertyListReloader(PropertyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.populateProperties();
	}

}
