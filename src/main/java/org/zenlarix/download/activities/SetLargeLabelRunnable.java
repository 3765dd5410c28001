/*
 * Restores the static large-download button's plain label; since it changes a view, run it on the
 * UI thread.
 */
package org.zenlarix.download.activities;

class SetLargeLabelRunnable implements Runnable
{
    final NMDownload_AndroidDownloaderActivity activity;

    SetLargeLabelRunnable(NMDownload_AndroidDownloaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NMDownload_AndroidDownloaderActivity.largeDownloadButton.setText("DL Large");
    }
}
