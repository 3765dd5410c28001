/*
 * Receives the parsed backup reply from BackupHttpsTask and maps it onto the CountListener. A
 * BackupLicenseResponse is stored in the owning BackupLicense and reported as onAdded(256) or
 * onRemoved(561), depending on whether the backup module is licensed, while null or a foreign
 * object is reported through onChanged.
 */
package org.zenlarix.license.check.backup;

import org.zenlarix.licensecheck.LicenseCallback;
import org.zenlarix.license.BackupLicenseResponse;
import org.zenlarix.nm_support.license.CountListener;

class BackupResponseHandler implements LicenseCallback
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    final BackupLicense owner;
    final CountListener callback;
    //------------------------------------------------------------------------------------------------------


    //
    // CONSTRUCTOR
    //
    //------------------------------------------------------------------------------------------------------
    BackupResponseHandler(final BackupLicense owner, final CountListener callback)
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
        // Null means the request failed, the body was empty or parsing threw; the owner's stored
        // response is left as it was and onChanged receives 10.
        if (onResult == null)
        {
            BackupLicense._logger.warn("Response is NULL! Do nothing!");
            this.callback.onChanged(10);
        }
        else if (onResult instanceof BackupLicenseResponse)
        {
            final BackupLicenseResponse response = (BackupLicenseResponse)onResult;
            this.owner.response = response;

            if (response.isBackupModuleLicensed())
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
            // Any other object type leaves the stored response untouched and reports onChanged(8),
            // a different code from the null case.
            BackupLicense._logger.error("Response is not of type NMBackup_License. There went something wrong!");
            this.callback.onChanged(8);
        }
    }
    //------------------------------------------------------------------------------------------------------
}
