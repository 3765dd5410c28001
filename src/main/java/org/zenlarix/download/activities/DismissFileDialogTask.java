/*
 * Runnable that DownloadProgressChecker posts to the UI thread to dismiss the activity's
 * pendingDialog. Any exception from the dismissal is printed and swallowed.
 */
package org.zenlarix.download.activities;

class DismissFileDialogTask
        implements Runnable
{
    final DownloadProgressChecker checker;

    DismissFileDialogTask(DownloadProgressChecker downloadprogresschecker)
    {
        super();
        checker = downloadprogresschecker;
    }

    @Override
    public void run()
    {
        try
        {
            checker.starterTask.activity.pendingDialog.dismiss();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
