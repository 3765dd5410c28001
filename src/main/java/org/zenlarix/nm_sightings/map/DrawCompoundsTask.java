/*
 * Redraws the owner's map pins as a Runnable: clears the map, passes drawAll on to drawPins, logs
 * timing around both steps, and finally hides the loading layer when the activity supports it.
 */
package org.zenlarix.nm_sightings.map;

import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;

class DrawCompoundsTask implements Runnable {
	
	final SightingClusterController owner;
	final boolean drawAll;
	
	DrawCompoundsTask(SightingClusterController owner, boolean drawAll) {
		this.owner = owner;
		this.drawAll = drawAll;
	}

	@Override
	public void run() {
		owner.logTiming("MapVIew.clear");
		// Clearing first keeps pins from an earlier draw off the map.
		owner.map.clear();
		owner.logTiming("DrawCompunds " + drawAll);
		owner.drawPins(drawAll);
		owner.logTiming("Done DrawCompunds");
		if (owner.activity instanceof Base_LeftNavigation_Activity) {
			((Base_LeftNavigation_Activity) owner.activity).HideLoadingLayer();
		}
	}
}
