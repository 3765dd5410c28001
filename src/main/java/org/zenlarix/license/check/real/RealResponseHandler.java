/*
 * Receives the result of RealHttpsTask and turns it into CountListener calls. A License is stored
 * in the owning RealLicense and its modules are logged. The listener then hears onAdded(256) when
 * that License has an active license and onRemoved(561) otherwise, while null and unexpected
 * objects go to onChanged.
 */
package org.zenlarix.license.check.real;

import java.util.ArrayList;

import org.zenlarix.licensecheck.LicenseCallback;
import org.zenlarix.license.License;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.NMModule;

class RealResponseHandler implements LicenseCallback
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    final RealLicense owner;
    final CountListener callback;
    //------------------------------------------------------------------------------------------------------


    //
    // CONSTRUCTOR
    //
    //------------------------------------------------------------------------------------------------------
    RealResponseHandler(final RealLicense owner, final CountListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    //------------------------------------------------------------------------------------------------------


    //
    // EXECUTION
    //
    //------------------------------------------------------------------------------------------------------
    @Override
    public void onResult(Object onResult)
    {
        // Null comes from a failed, empty or unparsable reply; the stored response is kept, and
        // onChanged receives 10, the same code the backup handler uses.
        if (onResult == null)
        {
            RealLicense._logger.warn("Response is NULL! Do nothing!");
            this.callback.onChanged(10);
        }
        else if (onResult instanceof License)
        {
            final License response = (License)onResult;
            this.owner.response = response;

            // The cast expects getModules to hold NMModule items, and each one is logged at info
            // level.
            for (NMModule m : (ArrayList<NMModule>) this.owner.response.getModules())
            {
                RealLicense._logger.info("UNLMOD: " + m);
            }

            if (response.hasActiveLicense())
            {
                this.callback.onAdded(256);
            }
            else
            {
                this.callback.onRemoved(561);
            }
        }
        else
        {
            // A foreign object leaves the stored response unchanged and reports 9, whereas the
            // backup handler reports 8 in this case.
            RealLicense._logger.error("Response is not of type NMReal_License. There went something wrong!");
            this.callback.onChanged(9);
        }
    }
    //------------------------------------------------------------------------------------------------------
}
