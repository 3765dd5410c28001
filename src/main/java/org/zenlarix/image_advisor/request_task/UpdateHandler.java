/*
 * Runs manager work on the handler's thread by message code. Code 1 redraws only if an update is
 * pending, 2 refreshes the markers and then sends 4, 3 shows the progress bar and 4 hides it.
 */
package org.zenlarix.image_advisor.request_task;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.zenlarix.ViewIds;

class UpdateHandler extends android.os.Handler {
	final MapOverlayManager owner;

	UpdateHandler(MapOverlayManager mapOverlayManager) {
		this.owner = mapOverlayManager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (owner.pendingUpdate) {
				// Corners are recomputed first because the radius in refreshMarkers reads them.
				owner.recalculateCorners();
				owner.refreshMarkers();
				owner.pendingUpdate = false;
			}
			break;
		case 2:
			owner.refreshMarkers();

			// Hiding is queued as a separate message after the refresh has finished.
			owner.handler.sendEmptyMessage(4);
			break;
		// Failures, such as a context that is not an Activity, are ignored.
		case 3:
			// show the progress bar
			try {
				((Activity) owner.context).getWindow().getDecorView()
						.findViewById(ViewIds.tab_map_progressBar)
						.setVisibility(View.VISIBLE);

			} catch (Exception e) {
			}
			break;
		case 4:
			// hide the progress bar
			try {
				((Activity) owner.context).getWindow().getDecorView()
						.findViewById(ViewIds.tab_map_progressBar)
						.setVisibility(View.GONE);

			} catch (Exception e) {
			}
		// Case 4 falls through to here, which only breaks.
		default:
			break;
		}
	}

}
