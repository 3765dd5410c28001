/*
 * Dismiss handler for the paused-download error dialog: it asks the activity to recheck the
 * download state for the current quality, with the flags false and true, then clears the stored
 * warning dialog and builder.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class RetryDismissListener
        implements android.content.DialogInterface.OnDismissListener
{
    final ShowPausedErrorDialogTask dialogTask;

    RetryDismissListener(ShowPausedErrorDialogTask showpauseddialogtask)
    {
        super();
        dialogTask = showpauseddialogtask;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        dialogTask.activity.checkDownloadState(false, dialogTask.activity.getCurrentQuality(), true);
        dialogTask.activity.warningDialogBuilder = null;
        dialogTask.activity.warningDialog = null;
    }
}
