/*
 * Cancel handler for the paused-download error dialog: it asks the activity to recheck the
 * download state for the current quality, with the flags false and true, then clears the stored
 * warning dialog and its builder.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class RetryCancelListener
        implements android.content.DialogInterface.OnCancelListener
{
    final ShowPausedErrorDialogTask dialogTask;

    RetryCancelListener(ShowPausedErrorDialogTask showpauseddialogtask)
    {
        super();
        dialogTask = showpauseddialogtask;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        dialogTask.activity.checkDownloadState(false, dialogTask.activity.getCurrentQuality(), true);
        dialogTask.activity.warningDialogBuilder = null;
        dialogTask.activity.warningDialog = null;
    }
}
