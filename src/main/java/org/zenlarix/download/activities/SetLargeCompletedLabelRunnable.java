/*
 * Sets the static large-download button to its two-line completed label; since it changes a view,
 * run it on the UI thread.
 */
package org.zenlarix.download.activities;

class SetLargeCompletedLabelRunnable implements Runnable
{
    final NMDownload_AndroidDownloaderActivity activity;

    SetLargeCompletedLabelRunnable(NMDownload_AndroidDownloaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NMDownload_AndroidDownloaderActivity.largeDownloadButton.setText("DL Large\nCompleted");
    }
}
