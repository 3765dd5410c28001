/*
 * Handles a pull-to-refresh on the sightings grid, choosing by sightingsMode. It asks the server
 * for the current filtered list, or for MYSIGHTINGS sends a member info request for the logged-in
 * user. A logged-out user is told so and the spinner is stopped.
 */
package org.zenlarix.nm_sightings.activities;

import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.request.MemberInfoRequest;

class SightingsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NMSightings_StGv_SightingsListActivity activity;

    SightingsRefreshListener(NMSightings_StGv_SightingsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity._logger.trace("TryToRefresh!");

        // run the garbage collector
        System.gc();

        // remember last scroll position
        Parcelable recyclerViewState = activity.gridView.onSaveInstanceState();

        // The state saved just above is put back right away, before any request runs.
        activity.gridView.onRestoreInstanceState(recyclerViewState);

        // ALLSIGHTINGS, PHOTOVIEW and ONLYSPECIFICSPECIES pass the same static filter and sort and
        // per-activity ids as LoadSightingsTask, but go through requestSightingsFromServer.
        // MEMBERLIKED has no case, so refreshing in that mode sends nothing.
        switch (activity.sightingsMode) {
            case ALLSIGHTINGS:
            case PHOTOVIEW:
            case ONLYSPECIFICSPECIES:
                SightingsModule
                        .getInstance()
                        .requestSightingsFromServer(activity, NMSightings_StGv_SightingsListActivity.listFilter,
                                NMSightings_StGv_SightingsListActivity.listSort,
                                activity.memberId,
                                activity.speciesId,
                                activity.genus,
                                activity.kingdom);

                break;
            case MYSIGHTINGS:
                if (LoginManager.getInstance().isLoggedIn(activity)) {
                    // Member info is requested for the id from the stored login data, and both
                    // boolean arguments here are true.
                    MemberInfoRequest query = new MemberInfoRequest(LoginManager.getInstance().loadData(activity).GetId(),
                            true);

                    activity.sendRequestWithRefresh(query, true);
                } else {
                    activity._logger
                            .trace("Makes no sence to ask server, cause user ist not logged in! Maybe show a message!???");
                    Toast.makeText(activity,
                            activity.getResources().getString(StringResourceIds.not_logged_in),
                            Toast.LENGTH_LONG).show();
                    // A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false),
                    // so this stops it when no request is sent.
                    activity.gridRefreshLayout.setRefreshing(false);
                }

                break;
        }

    }
}
