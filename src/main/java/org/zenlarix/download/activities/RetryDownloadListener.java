/*
 * Retry button handler of the paused-download error dialog: it reports a step event that names the
 * retry dialog as the source, then starts the download again through onDownloadStartClicked with
 * the activity's current quality.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class RetryDownloadListener
        implements android.content.DialogInterface.OnClickListener
{
    final ShowPausedErrorDialogTask dialogTask;

    RetryDownloadListener(ShowPausedErrorDialogTask showpauseddialogtask)
    {
        super();
        dialogTask = showpauseddialogtask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "1 - DownloadStartClicked - From retry dialog");
        dialogTask.activity.onDownloadStartClicked(dialogTask.activity.getCurrentQuality());
    }
}
