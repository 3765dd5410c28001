package org.zenlarix.license.check;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseType;

/**
 * Base class for the ways of checking the licenses of the ZenlaRix modules:
 *
 *      GooglePlayLicense
 *          Checks the license with the Google Play license checker.
 *
 *      RealLicense
 *          Asks the ZenlaRix server which modules are unlocked for the given credentials.
 *
 *      BackupLicense
 *          Asks the ZenlaRix backup service whether the modules are licensed.
 *
 */
public abstract class LicenseStrategy
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------------------------
    private static Logger _logger                                                                                               = LogManager.getLogger(LicenseStrategy.class);
    //------------------------------------------------------------------------------------------------------------------------

    //
    // ABSTRACT METHODS
    //
    //------------------------------------------------------------------------------------------------------------------------
    public abstract  void start(final CountListener callback);
    /**
     * Tells which license source this strategy stands for. The value is fixed per subclass.
     */
    public abstract LicenseType getLicenseType();
    /**
     * Releases what the check holds. The Google Play strategy needs this call after use, and the
     * server based ones do nothing here.
     */
    public abstract void stop();
    /**
     * Drops the last stored result so a later query sees no modules until a new response arrives.
     */
    public abstract void reset();
    //------------------------------------------------------------------------------------------------------------------------
}
