/*
 * Leaves the downloader for the app: it marks the app as started, asks the timer to stop and
 * finishes the activity. First it opens activityAfterStart if that is set; if not, it opens
 * nothing when onlyFinishAfterStart is true, and otherwise opens the configured main activity.
 */
package org.zenlarix.download.activities;

import android.content.Intent;

import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class StartAppRunnable implements Runnable
{
    final NMDownload_MultiplePacksActivity activity;

    StartAppRunnable(NMDownload_MultiplePacksActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // This is set before any branch, so it holds in all three cases.
        AppContext.appStarted = true;

        // The order of checks sets priority: a specific target class wins over
        // onlyFinishAfterStart, which wins over the configured main activity.
        if (activity.activityAfterStart != null)
        {
            NMDownload_MultiplePacksActivity._logger.warn("StartAppClicked: OpenSpecificActivity: " + activity.activityAfterStart.getSimpleName());
            NMDownload_MultiplePacksActivity.timerStopRequested = true;

            Intent appInfo = new Intent(activity, activity.activityAfterStart);
            activity.startActivity(appInfo);
            activity.finish();
        }
        else if (activity.onlyFinishAfterStart)
        {
            NMDownload_MultiplePacksActivity._logger.warn("StartAppClicked: Only Finish!");
            NMDownload_MultiplePacksActivity.timerStopRequested = true;
            activity.finish();
        }
        else
        {
            NMDownload_MultiplePacksActivity._logger.warn("StartAppClicked: StartActivityAfterDownloa: " + DownloadModule.getInstance().getConfig().getMainActivityClass());
            NMDownload_MultiplePacksActivity.timerStopRequested = true;

            // Only the main-activity branch sets STARTED_TOUR_FROM_DOWNLOADER; the other two leave
            // it unchanged.
            Base_ActionBar_Activity.STARTED_TOUR_FROM_DOWNLOADER = true;

            Intent appInfo = new Intent(activity, DownloadModule.getInstance().getConfig().getMainActivityClass());
            activity.startActivity(appInfo);
            activity.finish();
        }
    }
}
