/*
 * Checks a license with the Google Play licensing library, and keeps the code of the most recent
 * check result in a static field shared by all instances. The constructor builds a LicenseChecker
 * only when context, public key and salt are all non-null. start then runs checkAccess with a
 * GooglePlayCallback that updates that static code and informs the listener, and stop releases the
 * checker through onDestroy. The module type and package name are only stored here and handed back
 * by their getters.
 */
package org.zenlarix.license.check.googleplay;

import android.content.Context;
import android.provider.Settings;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;

import org.zenlarix.license.check.LicenseStrategy;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.license.NMModuleType;

public class GooglePlayLicense extends LicenseStrategy
{
    //
    // FIELDS
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    private static Logger _logger                                                                                                               = LogManager.getLogger(GooglePlayLicense.class);

    /**
     * Starts at 9 and is overwritten by every GooglePlayCallback invocation; because it is static,
     * the last check of any instance wins.
     */
    private static int lastResponseCode                                                                                                         = 9;

    private NMModuleType moduleType;
    private String packageName;

    private String publicKey;
    private byte[] salt;
    private Context context;

    private LicenseChecker checker;
    //--------------------------------------------------------------------------------------------------------------------------------------------


    //
    // CONSTRUCTOR
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    public GooglePlayLicense(Context context,
                             String publicKey,
                             byte[] salt,
                             NMModuleType type,
                             String packageNameToUnlock)
    {
        this.moduleType = type;
        this.packageName = packageNameToUnlock;
        this.publicKey = publicKey;
        this.salt = salt;
        this.context = context;

        // start and stop both use the checker built here, so they depend on context, public key
        // and salt all having been non-null at construction.
        if (this.context != null && this.publicKey != null && this.salt != null)
        {
            // The device's ANDROID_ID, together with the salt and this app's package name, keys
            // the encoding that the ServerManagedPolicy applies to the license data it keeps.
            String deviceId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            this.checker = new LicenseChecker(
                    context, new ServerManagedPolicy(this.context,
                    new AESObfuscator(salt, this.context.getPackageName(), deviceId)),
                    this.publicKey
            );
        }
        else
        {
            _logger.error("You have to initialize GooglePlay_Checker correctly. Some of your arguments is NULL!");
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------------------------


    //
    // GETTER / SETTER / ADDER / REMOVER
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    public boolean hasModuleType(){return getModuleType() != null;}
    /**
     * A null value is logged as an error but still returned, so hasModuleType also logs whenever
     * it answers false.
     */
    public NMModuleType getModuleType()
    {
        if (this.moduleType == null)
        {
            _logger.error("ModuleType to unlock is NULL!!! Is this really correct!?");
        }
        return this.moduleType;
    }

    /**
     * Unlike hasModuleType, this checks the field directly and logs nothing.
     */
    public boolean hasPackageName(){return this.packageName != null;}
    public String getPackageName()
    {
        if (this.packageName == null)
        {
            _logger.error("Package to unlock is NULL!!! Is this really correct!?");
        }
        return this.packageName;
    }

    public LicenseType getLicenseType(){return LicenseType.GooglePlay;}

    public static void setLastResponseCode(int i){GooglePlayLicense.lastResponseCode = i;}
    public static int getLastResponseCode(){return GooglePlayLicense.lastResponseCode;}
    /**
     * Example: after dontAllow(561) this yields "NOT_LICENSED", and before any check it yields
     * "UNKNOWN REASON: 9".
     */
    public static String getLastResponseText(){return describeResponse(GooglePlayLicense.getLastResponseCode());}

    // 256, 561 and 291 are the licensed, not licensed and retry codes of the Google Play license check
    public static String describeResponse(int i)
    {
        if (i == 256)
        {
            return "LICENSED";
        }
        else if(i == 561)
        {
            return "NOT_LICENSED";
        }
        else if(i == 291)
        {
            return "RETRY";
        }
        else
        {
            // Any other code is kept in the text, for example "UNKNOWN REASON: 14".
            return "UNKNOWN REASON: " + String.valueOf(i);
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------------------------

    //
    // EXECUTION
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    public void start(final CountListener callback)
    {
        // A new callback is made for each call and bound to this listener; checkAccess answers
        // through it asynchronously.
        final GooglePlayCallback googleCallback = new GooglePlayCallback(this, callback);
        this.checker.checkAccess(googleCallback);
    }

    public void reset()
    {
    }

    public void stop()
    {
        _logger.debug("OnDestroy on license: " +  this.getLicenseType());
        // The checker's onDestroy ends its connection to the licensing service.
        this.checker.onDestroy();
    }
    //--------------------------------------------------------------------------------------------------------------------------------------------

}
