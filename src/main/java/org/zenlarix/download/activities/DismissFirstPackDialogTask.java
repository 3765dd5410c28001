/*
 * Runnable that DownloadProgressChecker posts to the UI thread to dismiss the activity's
 * targetChooserDialog. Any exception from the dismissal is printed and swallowed.
 */
package org.zenlarix.download.activities;

class DismissFirstPackDialogTask
        implements Runnable
{
    final DownloadProgressChecker checker;

    DismissFirstPackDialogTask(DownloadProgressChecker downloadprogresschecker)
    {
        super();
        checker = downloadprogresschecker;
    }

    @Override
    public void run()
    {
        try
        {
            checker.starterTask.activity.targetChooserDialog.dismiss();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
