/*
 * Restores the static medium-download button's plain label; since it changes a view, run it on the
 * UI thread.
 */
package org.zenlarix.download.activities;

class SetMediumLabelRunnable implements Runnable
{
    final NMDownload_AndroidDownloaderActivity activity;

    SetMediumLabelRunnable(NMDownload_AndroidDownloaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setText("DL Med");
    }
}
