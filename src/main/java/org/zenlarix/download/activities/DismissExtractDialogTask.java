/*
 * Runnable that DownloadProgressChecker posts to the UI thread to dismiss the activity's
 * sdCardErrorDialog. Any exception from the dismissal is printed and swallowed.
 */
package org.zenlarix.download.activities;

class DismissExtractDialogTask
        implements Runnable
{
    final DownloadProgressChecker checker;

    DismissExtractDialogTask(DownloadProgressChecker downloadprogresschecker)
    {
        super();
        checker = downloadprogresschecker;
    }

    @Override
    public void run()
    {
        try
        {
            checker.starterTask.activity.sdCardErrorDialog.dismiss();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
