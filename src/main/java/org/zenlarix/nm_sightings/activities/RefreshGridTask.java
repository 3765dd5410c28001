/*
 * Redraws the grid after its data or width changes while keeping the scroll position.
 */
package org.zenlarix.nm_sightings.activities;

import android.os.Parcelable;

class RefreshGridTask implements Runnable {
    final NMSightings_StGv_SightingsListActivity activity;

    RefreshGridTask(NMSightings_StGv_SightingsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The state is saved before notifyDataSetChanged so the restore returns to the same place.
        // The adapter gets the grid's measured width, which is 0 if the grid hasn't been measured
        // yet.
        Parcelable recyclerViewState = activity.gridView.onSaveInstanceState();

        activity.gridAdapter.setAvailableWidth(activity.gridView.getMeasuredWidth());

        activity.gridAdapter.notifyDataSetChanged();

        // restore scroll position
        activity.gridView.onRestoreInstanceState(recyclerViewState);
    }
}
