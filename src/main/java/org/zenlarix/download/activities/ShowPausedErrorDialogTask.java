/*
 * UI-thread task that shows the error dialog after a download is paused or failed, with the
 * activity's currentJobPath as the first paragraph of the message. It replaces any warning dialog
 * still open. Retry goes to RetryDownloadListener and cancel to RetryCancelListener. After show(),
 * dismissal goes to RetryDismissListener. The negative button has no listener of its own.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

class ShowPausedErrorDialogTask
        implements Runnable
{
    final NMDownload_MultiplePacksActivity activity;

    ShowPausedErrorDialogTask(NMDownload_MultiplePacksActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            NMDownload_MultiplePacksActivity._logger.info("DoAfterDownloadPaused runOnUiThread!");
            // An earlier warning dialog is dismissed and both fields are cleared first, so the
            // activity holds only the dialog built below.
            if(activity.warningDialog != null)
            {
                activity.warningDialog.dismiss();
                activity.warningDialog = null;
                activity.warningDialogBuilder = null;
            }
            activity.warningDialogBuilder = new AlertDialog.Builder(activity);
            activity.warningDialogBuilder.setTitle(activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_state_error));
            // Stays empty when there is no error text, so the message then starts with the retry
            // hint.
            String s = "";
            if(activity.currentJobPath != null)
                s = (new StringBuilder()).append(activity.currentJobPath).append("\n\n").toString();
            activity.warningDialogBuilder.setMessage((new StringBuilder()).append(s).append(activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_retry_changetarget_alterndl)).toString());
            activity.warningDialogBuilder.setPositiveButton(activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_retry), new RetryDownloadListener(this));
            activity.warningDialogBuilder.setOnCancelListener(new RetryCancelListener(this));
            activity.warningDialogBuilder.setNegativeButton(android.R.string.cancel, null);
            activity.warningDialog = activity.warningDialogBuilder.show();
            // Set on the dialog returned by show(), so closing it by either button or by cancel
            // reaches RetryDismissListener.
            activity.warningDialog.setOnDismissListener(new RetryDismissListener(this));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
