/*
 * Sets the static small-download button to its two-line completed label; since it changes a view,
 * run it on the UI thread.
 */
package org.zenlarix.download.activities;

class SetSmallCompletedLabelRunnable implements Runnable
{
    final NMDownload_AndroidDownloaderActivity activity;

    SetSmallCompletedLabelRunnable(NMDownload_AndroidDownloaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NMDownload_AndroidDownloaderActivity.smallDownloadButton.setText("DL Small\nCompleted");
    }
}
