/*
 * Shows a string resource in the activity's status text; the id is stored and resolved only when
 * run, which must be on the UI thread.
 */
package org.zenlarix.download.activities;

class SetStatusTextRunnable implements Runnable
{
    final NMDownload_DownloadActivity activity;
    final int textResId;

    SetStatusTextRunnable(NMDownload_DownloadActivity activity, int textResId)
    {
        this.activity = activity;
        this.textResId = textResId;
    }

    @Override
    public void run()
    {
        activity.statusText.setText(activity.getResources().getString(textResId));
    }
}
