/*
 * Runs a request for an NMIA_BaseLeftMenuActionbarActivity: when refresh is true it first asks the
 * activity to show a loading dialog with the refresh text, then starts a new RequestAsyncTask for
 * the stored request.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;

class RefreshRequestMenuRunnable implements Runnable {
    final NMIA_BaseLeftMenuActionbarActivity activity;
    final ApiRequest request;
    final boolean refresh;

    RefreshRequestMenuRunnable(NMIA_BaseLeftMenuActionbarActivity activity, boolean refresh, ApiRequest apiRequest) {
        this.activity = activity;
        this.refresh = refresh;
        this.request = apiRequest;
    }

    @Override
    public void run() {
        if (this.refresh) {
            this.activity.ShowLoadingDialog(this.activity.getResources().getString(StringResourceIds.nmia_dialog_refresh));
        }
        // Executed whether or not a dialog was requested, with the request wrapped in a
        // one-element array.
        new RequestAsyncTask().execute(new ApiRequest[]{this.request});
    }
}
