/*
 * A Runnable whose run only logs an info message through the controller's shared logger.
 */
package org.zenlarix.nm_sightings.map;

class ZoomChecker implements Runnable {

	final SightingClusterController owner;

	ZoomChecker(SightingClusterController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SightingClusterController._logger.info("ZoomChecker");
	}

}
