/*
 * Cleans up the activity's download task, then shows a finished dialog whose message is the status
 * text at that moment.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class ShowFinishedDialogRunnable implements Runnable
{
    final NMDownload_DownloadActivity activity;

    ShowFinishedDialogRunnable(NMDownload_DownloadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.cleanupDownloadTask();

        AlertDialog.Builder ask = new AlertDialog.Builder(activity);
        ask.setTitle(activity.getResources().getString(StringResourceIds.nmdownload_state_finished));
        ask.setMessage(activity.statusText.getText());

        // The OK button has no listener, so it only dismisses the dialog and the activity stays
        // open.
        ask.setNegativeButton(android.R.string.ok, null);
        ask.show();
    }
}
