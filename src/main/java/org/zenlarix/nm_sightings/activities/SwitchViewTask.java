/*
 * Switches the screen between grid and list by giving the chosen refresh layout all the
 * LinearLayout weight and the other none. It then attaches and refreshes the matching adapter, and
 * calls onViewModeChanged afterwards.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.LinearLayout;

class SwitchViewTask implements Runnable {
    final NMSightings_StGv_SightingsListActivity activity;

    SwitchViewTask(NMSightings_StGv_SightingsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (activity.viewMode) {
            case GRID:
                LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) activity.gridRefreshLayout.getLayoutParams();
                // Weight 100 against 0 means the grid takes all spare space and the list gets
                // none.
                pp.weight = 100;
                pp = (LinearLayout.LayoutParams) activity.listRefreshLayout.getLayoutParams();
                pp.weight = 0;

                activity.gridView.setAdapter(activity.gridAdapter);
                activity.gridAdapter.notifyDataSetChanged();
                break;
            case LIST:
                LinearLayout.LayoutParams pp2 = (LinearLayout.LayoutParams) activity.gridRefreshLayout.getLayoutParams();
                pp2.weight = 0;
                pp2 = (LinearLayout.LayoutParams) activity.listRefreshLayout.getLayoutParams();
                pp2.weight = 100;

                // Only the adapter of the shown view is set. The hidden view keeps whatever
                // adapter it had.
                activity.listView.setAdapter(activity.listAdapter);
                activity.listAdapter.notifyDataSetChanged();
                break;
        }

        // Runs for every viewMode, including one that matches no case and changes no layout.
        activity.onViewModeChanged();
    }
}
