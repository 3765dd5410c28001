/*
 * Implements the real license strategy: start sends a GET to the real license URL, and the answer
 * arrives asynchronously through RealResponseHandler, which stores the parsed License in the
 * package-private response field. The module queries read only that field, so they return nothing
 * until a reply has been stored or after reset. stop does nothing, so a pending request still
 * reports.
 */
package org.zenlarix.license.check.real;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.licensecheck.LicenseCallback;
import org.zenlarix.licensecheck.WeakHolder;
import org.zenlarix.license.check.LicenseStrategy;
import org.zenlarix.license.License;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

/**
 * Requests the license from the server through RealHttpsTask.
 * The task hands the parsed response to the weakly held RealResponseHandler,
 * which stores it in this license and informs the listener.
 */
public class RealLicense extends LicenseStrategy
{
    //
	// FIELDS
	//
	//------------------------------------------------------------------------------------------------------
    static Logger _logger                                                                                                   = LogManager.getLogger(RealLicense.class);

    /**
     * Written only by RealResponseHandler when a License arrives; a null or foreign result leaves
     * the previous value in place.
     */
    License response;

    private WeakHolder handler;
    private LicenseCallback callback;
    //------------------------------------------------------------------------------------------------------


	//
	// EXECUTION
	//
	//------------------------------------------------------------------------------------------------------
    public void start(final CountListener callback){requestLicense(callback);}
    public LicenseType getLicenseType(){return LicenseType.ZenlaRixReal;}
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
        // False before any reply and also when the stored License has an empty module list.
        return (this.response != null && this.response.getModules().size() > 0);
    }

    public ArrayList getUnlockedModules()
    {
        ArrayList result;

        if (this.response == null)
        {
            _logger.error("Response is NULL!!! There cannot be any modules to unlock!");
            // An empty list is returned instead of null, so callers can always iterate the result.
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
        // Built once and reused, so later calls report to the listener from the first call; the
        // callback field keeps the handler referenced by this license.
        if (this.callback == null || this.handler == null)
        {
            this.callback = new RealResponseHandler(this, callback);
            this.handler = new WeakHolder(this.callback);
        }

        final RealRequest helper = new RealRequest(this.handler);

        // AsyncTask.execute belongs on the UI thread, so the task is posted there through the
        // action bar activity when one exists; otherwise it starts from the calling thread and any
        // exception is swallowed.
        if (Base_ActionBar_Activity.GetInstance_ActionBar() != null)
        {
            Base_ActionBar_Activity.GetInstance_ActionBar().runOnUiThread(new RealRunnable(this, helper));
        }
        else
        {
            try
            {
                new RealHttpsTask().execute(new RealRequest[]{helper});
            }
            catch (Exception ex)
            {
            }
        }
    }
    //------------------------------------------------------------------------------------------------------
}
