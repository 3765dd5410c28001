/*
 * Runs a request for an NMIA_BaseActivity: when refresh is true the activity shows a loading
 * dialog with its refresh text, then a fresh RequestAsyncTask is started with the held ApiRequest.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;

class RefreshRequestRunnable implements Runnable {
    final NMIA_BaseActivity activity;
    final ApiRequest request;
    final boolean refresh;

    RefreshRequestRunnable(NMIA_BaseActivity activity, boolean refresh, ApiRequest apiRequest) {
        this.activity = activity;
        this.refresh = refresh;
        this.request = apiRequest;
    }

    @Override
    public void run() {
        // With refresh false the request starts without any loading dialog.
        if (this.refresh) {
            this.activity.ShowLoadingDialog(this.activity.getResources().getString(StringResourceIds.nmia_dialog_refresh));
        }
        new RequestAsyncTask().execute(new ApiRequest[]{this.request});
    }
}
