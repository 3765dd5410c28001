/*
 * Starts a refresh request. When showDialog is true it first shows the loading dialog with the
 * refresh text from resources, then, dialog or not, executes a new SightingRequestTask for the
 * request.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.communication.request.base.BaseSightingsRequest;
import org.zenlarix.nm_sightings.communication.http.SightingRequestTask;

class ShowRefreshAndRequestTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;
    final boolean showDialog;
    final BaseSightingsRequest request;

    ShowRefreshAndRequestTask(NMSightings_BaseCommunicationMenuItemsActivity activity, boolean showDialog, BaseSightingsRequest request) {
        this.activity = activity;
        this.showDialog=showDialog;
        this.request=request;
    }

    @Override
    public void run() {
        // Passing false leaves any loading dialog already on screen as it is.
        if (showDialog)
            activity.ShowLoadingDialog(activity.getResources().getString(StringResourceIds.nmsightings_dialog_refresh));

        SightingRequestTask task = new SightingRequestTask();
        task.execute(request);
    }
}
