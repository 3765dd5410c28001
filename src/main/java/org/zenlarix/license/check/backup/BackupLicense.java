/*
 * Implements the backup license strategy: start issues one POST to the backup license URL, and the
 * result arrives later, asynchronously, through BackupResponseHandler, which writes the parsed
 * reply into the package-private response field. The unlocked-module queries read only that field,
 * so they report nothing until a reply has arrived or after reset clears it. stop does nothing, so
 * a request already under way still delivers its result.
 */
package org.zenlarix.license.check.backup;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.licensecheck.LicenseCallback;
import org.zenlarix.licensecheck.WeakHolder;
import org.zenlarix.license.check.LicenseStrategy;
import org.zenlarix.license.BackupLicenseResponse;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * Requests the license from the backup service through BackupHttpsTask.
 * The task hands the parsed response to the weakly held BackupResponseHandler,
 * which stores it in this license and informs the listener.
 */
public class BackupLicense extends LicenseStrategy
{
    //
	// FIELDS
	//
	//------------------------------------------------------------------------------------------------------
    static Logger _logger                                                                                                   = LogManager.getLogger(BackupLicense.class);

    /**
     * Written only by BackupResponseHandler; it is null before the first reply and after reset,
     * and it keeps its previous value when a reply fails, because the handler never stores null.
     */
    BackupLicenseResponse response;

    private WeakHolder handler;
    private LicenseCallback callback;
    private String accountId;
    //------------------------------------------------------------------------------------------------------


	//
	// EXECUTION
	//
	//------------------------------------------------------------------------------------------------------
    public void start(final CountListener callback)
    {
        requestLicense(callback);
    }
    public LicenseType getLicenseType(){return LicenseType.ZenlaRixBackup;}
    public void stop(){}
    public void reset()
    {
        this.response = null;
    }
    //------------------------------------------------------------------------------------------------------


    //
    // GETTER / SETTER / ADDER / REMOVER
    //
    //------------------------------------------------------------------------------------------------------
    public boolean hasUnlockedModules()
    {
        // True only when a reply has been stored and lists at least one module; an empty module
        // list counts as nothing unlocked.
        return (this.response != null && this.response.getModules().size() > 0);
    }

    public ArrayList getUnlockedModules()
    {
        ArrayList result;

        if (this.response == null)
        {
            _logger.error("Response is NULL!!! There cannot be any modules to unlock!");
            // A fresh empty list is returned rather than null, so callers can iterate without a
            // null check; otherwise whatever the stored response's getModules returns is handed
            // back.
            result = new ArrayList();
        }
        else
        {
            result = this.response.getModules();
        }

        return result;
    }
    //------------------------------------------------------------------------------------------------------


	//
	// ADDITIONAL METHODS
	//
	//------------------------------------------------------------------------------------------------------	
	public void requestLicense(final CountListener callback)
    {
        // The handler and its holder are built on the first call only, so later calls keep
        // reporting to the listener given first; the callback field keeps the handler referenced
        // by this license.
        if (this.callback == null || this.handler == null)
        {
            this.callback = new BackupResponseHandler(this, callback);
            this.handler = new WeakHolder(this.callback);
        }

        // A new request object is built for every call and carries the shared holder.
        final BackupRequest helper = new BackupRequest(this.handler, this.accountId);

        // AsyncTask.execute belongs on the UI thread, so when the action bar activity instance
        // exists the task is started through runOnUiThread; otherwise it is executed from the
        // calling thread and any exception is swallowed.
        if (Base_ActionBar_Activity.GetInstance_ActionBar() != null)
        {
            Base_ActionBar_Activity.GetInstance_ActionBar().runOnUiThread(new BackupRunnable(this, helper));
        }
        else
        {
            try
            {
                new BackupHttpsTask().execute(new BackupRequest[]{helper});
            }
            catch (Exception ex)
            {
            }
        }
    }
    //------------------------------------------------------------------------------------------------------
}
