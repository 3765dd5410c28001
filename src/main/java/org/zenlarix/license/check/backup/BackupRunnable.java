/*
 * Wraps the start of a BackupHttpsTask in a Runnable, so that BackupLicense can post it with
 * runOnUiThread and AsyncTask.execute is called on the UI thread.
 */
package org.zenlarix.license.check.backup;

class BackupRunnable implements Runnable
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    final BackupLicense owner;
    final BackupRequest request;
    //------------------------------------------------------------------------------------------------------

    //
    // CONSTRUCTOR
    //
    //------------------------------------------------------------------------------------------------------
    BackupRunnable(final BackupLicense owner, final BackupRequest request)
    {
        this.owner = owner;
        this.request = request;
    }
    //------------------------------------------------------------------------------------------------------


    //
    // EXECUTION
    //
    //------------------------------------------------------------------------------------------------------
    @Override
    public void run()
    {
        try
        {
            // Each run creates a new task, since an AsyncTask instance can be executed only once;
            // an exception thrown while starting it is swallowed, so the listener then hears
            // nothing from this request.
            new BackupHttpsTask().execute(new BackupRequest[]{this.request});
        }
        catch (Exception ex)
        {
        }
    }
    //------------------------------------------------------------------------------------------------------
}
