/*
 * Dialog button handler that releases the activity's download task and then closes the activity,
 * whichever button it is attached to.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener
{
    final NMDownload_DownloadActivity activity;

    ConfirmDialogClickListener(NMDownload_DownloadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.releaseDownloadTask();
        activity.finish();
    }
}
