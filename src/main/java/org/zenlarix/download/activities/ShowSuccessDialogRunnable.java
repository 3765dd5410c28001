/*
 * Cleans up the download task and shows a success dialog with a fixed title and message taken from
 * resources.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class ShowSuccessDialogRunnable implements Runnable
{
    final NMDownload_DownloadActivity activity;

    ShowSuccessDialogRunnable(NMDownload_DownloadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.cleanupDownloadTask();

        AlertDialog.Builder ask = new AlertDialog.Builder(activity);
        ask.setTitle(activity.getResources().getString(StringResourceIds.nmdownload_state_finished_successful_title));
        ask.setMessage(activity.getResources().getString(StringResourceIds.nmdownload_state_finished_successful));

        // The listener receives this runnable rather than the activity and reaches the activity
        // through its field; pressing OK clears the texts and finishes the activity.
        SuccessDialogClickListener dialogClickListener = new SuccessDialogClickListener(this);
        ask.setPositiveButton(android.R.string.ok, dialogClickListener);

        ask.show();
    }
}
