/*
 * Sets the static medium-download button to its two-line completed label; since it changes a view,
 * run it on the UI thread.
 */
package org.zenlarix.download.activities;

class SetMediumCompletedLabelRunnable implements Runnable
{
    final NMDownload_AndroidDownloaderActivity activity;

    SetMediumCompletedLabelRunnable(NMDownload_AndroidDownloaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setText("DL Med\nCompleted");
    }
}
