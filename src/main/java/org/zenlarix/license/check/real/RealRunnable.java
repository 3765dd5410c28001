/*
 * Wraps the start of a RealHttpsTask in a Runnable, letting RealLicense post it with runOnUiThread
 * so that AsyncTask.execute is called on the UI thread.
 */
package org.zenlarix.license.check.real;

class RealRunnable implements Runnable
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    final RealLicense owner;
    final RealRequest request;
    //------------------------------------------------------------------------------------------------------

    //
    // CONSTRUCTOR
    //
    //------------------------------------------------------------------------------------------------------
    RealRunnable(final RealLicense owner, final RealRequest request)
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
            // A fresh task is created for each run, because an AsyncTask can be executed only
            // once; exceptions while starting it are swallowed, so the listener then hears nothing
            // from this request.
            new RealHttpsTask().execute(new RealRequest[]{this.request});
        }
        catch (Exception ex)
        {
        }
    }
    //------------------------------------------------------------------------------------------------------
}
