/*
 * Runnable that, when showLoading is set, opens the owner's loading dialog with the refresh text
 * and then always starts a new RequestAsyncTask for the stored request.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;

class RefreshRunnable implements Runnable
{
    final NMIA_BaseLeftMenuActionbarMenuItemsActivity owner;
    final boolean showLoading;
    final ApiRequest request;

    RefreshRunnable(NMIA_BaseLeftMenuActionbarMenuItemsActivity owner, boolean showLoading, ApiRequest request)
    {
        this.owner = owner;
        this.showLoading = showLoading;
        this.request = request;
    }

    @Override
    public void run()
    {
        if (showLoading) owner.ShowLoadingDialog(owner.getResources().getString(StringResourceIds.nmia_dialog_refresh));
        new RequestAsyncTask().execute(new ApiRequest[]{request});
    }
}
