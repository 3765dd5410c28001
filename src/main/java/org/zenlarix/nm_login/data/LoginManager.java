/*
 * Persists one logged-in user and a separate pair of remembered login credentials in the
 * LicenseDatabase reached through ServiceLocator. Keys are the application package name plus a
 * fixed suffix, so package "x.y" stores the username under "x.y.nm_username". saveUser writes each
 * NMUser field, loadUser reads them back into an NMUser, clearUser removes them, and isValidUser
 * builds on loadUser. The remembered username and password use their own keys, handled by
 * saveUsername, savePassword, their getters and clearSavedCredentials, and setAutoLogin also wipes
 * them. Every method is static and fetches the database again on each call, so no state is kept
 * here besides the logger.
 */
package org.zenlarix.nm_login.data;

import android.content.Context;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.licensedb.LicenseDatabase;

public class LoginManager {

    private static Logger _logger = LogManager.getLogger(LoginManager.class);

    /**
     * Reads every user key and rebuilds an NMUser. The key suffixes must stay identical to those
     * written in saveUser and removed in clearUser, or stored values are no longer found. Returns
     * null and logs a warning when both username and email are null, so a stored id or name alone
     * does not yield a user.
     */
    public static NMUser loadUser(Context applicationContext) {

        String key_nm_username = applicationContext.getPackageName() + ".nm_username";
        String key_nm_pass = applicationContext.getPackageName() + ".nm_pass";
        String key_nm_mail = applicationContext.getPackageName() + ".nm_mail";
        String key_nm_id = applicationContext.getPackageName() + ".nm_id";
        String key_nm_firstname = applicationContext.getPackageName() + ".nm_firstname";
        String key_nm_lastname = applicationContext.getPackageName() + ".nm_lastname";
        String key_nm_gender = applicationContext.getPackageName() + ".nm_gender";
        String key_nm_birthyear = applicationContext.getPackageName() + ".nm_birthyear";
        String key_nm_country = applicationContext.getPackageName() + ".nm_country";
        String key_newsletter = applicationContext.getPackageName() + ".nm_newsletter";
        String key_isFacebookUser = applicationContext.getPackageName() + ".nm_isfacebookuser";
        String key_cookie = applicationContext.getPackageName() + ".nm_cookie";

        String key_memberPicUrl = applicationContext.getPackageName() + ".nm_memberpicurl";

        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();

        String username = db.getSettingValueOrNull(key_nm_username);

        String password = db.getSettingValueOrNull(key_nm_pass);

        String email = db.getSettingValueOrNull(key_nm_mail);
        // The id may come back null; the NMUser then reports 0 from GetId, which isValidUser
        // treats as invalid.
        Integer id = db.getIntSetting(key_nm_id);

        String firstname = db.getSettingValueOrNull(key_nm_firstname);

        String lastname = db.getSettingValueOrNull(key_nm_lastname);

        String gender = db.getSettingValueOrNull(key_nm_gender);


        Integer birthyear = db.getIntSetting(key_nm_birthyear);
        // A stored 0 is mapped to null, so a year of 0 and a missing year look the same to
        // callers: 0 becomes null, 1990 stays 1990.
        if (birthyear == null || birthyear == 0) {
            birthyear = null;
        }

        String country = db.getSettingValueOrNull(key_nm_country);

        boolean newsletter = db.getBooleanSetting(key_newsletter);

        boolean isFacebookUser = db.getBooleanSetting(key_isFacebookUser);

        String cookie = db.getSettingValueOrNull(key_cookie);

        String memberPicUrl = db.getSettingValueOrNull(key_memberPicUrl);

        NMUser u = null;
        // Either identifier is enough to build a user; the facebook flag is not a constructor
        // argument, so it is set afterwards.
        if (username != null || email != null) {
            u = new NMUser(username, email, password, id, newsletter, firstname, lastname, country, birthyear, gender, cookie, memberPicUrl);
            u.setFacebookUser(isFacebookUser);
        } else {
            _logger.warn("SharedPreferences doesnt have a valid User! " + username + " - " + email);
        }
        return u;
    }

    /**
     * Stores the remembered username under its own key, separate from the user record that
     * saveUser writes.
     */
    public static void saveUsername(Context applicationContext, String username) {
        String key_nm_saved_username = applicationContext.getPackageName() + ".nm_saved_username";
        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();
        db.setSetting(key_nm_saved_username, username);
    }

    public static void savePassword(Context applicationContext, String pass) {
        String key_nm_saved_pass = applicationContext.getPackageName() + ".nm_saved_pass";
        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();
        db.setSetting(key_nm_saved_pass, pass);
    }

    /**
     * Reads through getNonBlankSetting from the same key that saveUsername writes.
     */
    public static String getSavedUsername(Context applicationContext) {
        String key_nm_saved_username = applicationContext.getPackageName() + ".nm_saved_username";
        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();
        return db.getNonBlankSetting(key_nm_saved_username);
    }

    public static String getSavedPassword(Context applicationContext) {
        String key_nm_saved_pass = applicationContext.getPackageName() + ".nm_saved_pass";
        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();
        return db.getNonBlankSetting(key_nm_saved_pass);
    }

    /**
     * Removes both remembered credentials; setAutoLogin calls this too.
     */
    public static void clearSavedCredentials(Context applicationContext) {
        String key_nm_saved_username = applicationContext.getPackageName() + ".nm_saved_username";
        String key_nm_saved_pass = applicationContext.getPackageName() + ".nm_saved_pass";

        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();

        db.clearSetting(key_nm_saved_username);
        db.clearSetting(key_nm_saved_pass);
    }

    /**
     * True only when loadUser yields a user whose GetId is above 0. No stored user, or a user with
     * id 0, a negative id or no id, gives false and a trace log naming which case applied.
     */
    public static boolean isValidUser(Context applicationContext) {
        boolean ret = false;
        NMUser nMUser = loadUser(applicationContext);

        if (nMUser != null && nMUser.GetId() > 0) {
            ret = true;
        }

        if (!ret) {
            if (nMUser == null) {
                _logger.trace("Is NO valid user! User is NULL!");
            } else if (nMUser.GetId() <= 0) {
                _logger.trace("Is NO valid user! UserId is wrong! " + nMUser.GetId());
            }
        }

        return ret;
    }

    /**
     * Both remembered values must be non-null and non-empty, so username "a" with password ""
     * gives false. Each getter is called twice, so four database reads happen when both values are
     * present.
     */
    public static boolean hasSavedCredentials(Context applicationContext) {
        if (getSavedUsername(applicationContext) != null && getSavedUsername(applicationContext).length() > 0 &&
                getSavedPassword(applicationContext) != null && getSavedPassword(applicationContext).length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flag by removing and then writing it under the ".nm_autologin" key, whatever
     * the local variable is called. It then discards the remembered username and password, so
     * switching auto-login either way leaves no saved credentials.
     */
    public static void setAutoLogin(Context applicationContext, boolean b) {
        String key_nm_mail = applicationContext.getPackageName() + ".nm_autologin";

        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();

        db.removeUserProperty(key_nm_mail);
        db.setBooleanProperty(key_nm_mail, b);

        clearSavedCredentials(applicationContext);
    }

    /**
     * Writes each field of the user; a null user is only logged. The NMUser string getters turn
     * null into "", so those keys receive an empty string, while cookie and picture URL are passed
     * exactly as held.
     */
    public static void saveUser(Context applicationContext, NMUser nMUser) {

        if (nMUser == null) {
            _logger.error("You cannot put NULL User to SharedPreferences! Do Nothing!");
        } else {
            _logger.trace("LoginManager: SetUser: " + nMUser);
            LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();

            String key_nm_username = applicationContext.getPackageName() + ".nm_username";
            String key_nm_pass = applicationContext.getPackageName() + ".nm_pass";
            String key_nm_mail = applicationContext.getPackageName() + ".nm_mail";
            String key_nm_id = applicationContext.getPackageName() + ".nm_id";
            String key_nm_firstname = applicationContext.getPackageName() + ".nm_firstname";
            String key_nm_lastname = applicationContext.getPackageName() + ".nm_lastname";
            String key_nm_gender = applicationContext.getPackageName() + ".nm_gender";
            String key_nm_birthyear = applicationContext.getPackageName() + ".nm_birthyear";
            String key_nm_country = applicationContext.getPackageName() + ".nm_country";
            String key_newsletter = applicationContext.getPackageName() + ".nm_newsletter";
            String key_isFacebookUser = applicationContext.getPackageName() + ".nm_isfacebookuser";
            String key_cookie = applicationContext.getPackageName() + ".nm_cookie";
            String key_memberPicUrl = applicationContext.getPackageName() + ".nm_memberpicurl";

            db.setUserProperty(key_nm_username, nMUser.getUsername());

            db.setUserProperty(key_nm_pass, nMUser.getPassword());

            db.setUserProperty(key_nm_mail, nMUser.getEmail());

            db.setUserProperty(key_nm_firstname, nMUser.getFirstname());

            db.setUserProperty(key_nm_lastname, nMUser.getLastname());

            db.setUserProperty(key_nm_gender, nMUser.getGender());

            // The birth year is written only when present; for null no call is made for that key.
            if (nMUser.getBirthyear() != null){
                db.setIntProperty(key_nm_birthyear, nMUser.getBirthyear());
            }


            db.setUserProperty(key_nm_country, nMUser.getCountry());

            db.setBooleanProperty(key_newsletter, nMUser.isNewsletter());

            // GetId gives 0 for a null id, so 0 is stored and a later isValidUser returns false.
            db.setIntProperty(key_nm_id, nMUser.GetId());

            db.setBooleanProperty(key_isFacebookUser, nMUser.isFacebookUser());

            db.setUserProperty(key_cookie, nMUser.getCookie());
            db.setUserProperty(key_memberPicUrl, nMUser.getMemberPicUrl());
        }

    }


    /**
     * Removes every key that saveUser writes; the remembered credentials and the auto-login flag
     * are left in place.
     */
    public static void clearUser(Context applicationContext) {
        _logger.trace("LoginManager: ClearUser!");
        String key_nm_username = applicationContext.getPackageName() + ".nm_username";
        String key_nm_pass = applicationContext.getPackageName() + ".nm_pass";
        String key_nm_mail = applicationContext.getPackageName() + ".nm_mail";
        String key_nm_id = applicationContext.getPackageName() + ".nm_id";
        String key_nm_firstname = applicationContext.getPackageName() + ".nm_firstname";
        String key_nm_lastname = applicationContext.getPackageName() + ".nm_lastname";
        String key_nm_gender = applicationContext.getPackageName() + ".nm_gender";
        String key_nm_birthyear = applicationContext.getPackageName() + ".nm_birthyear";
        String key_nm_country = applicationContext.getPackageName() + ".nm_country";
        String key_newsletter = applicationContext.getPackageName() + ".nm_newsletter";
        String key_isFacebookUser = applicationContext.getPackageName() + ".nm_isfacebookuser";
        String key_cookie = applicationContext.getPackageName() + ".nm_cookie";

        String key_memberPicUrl = applicationContext.getPackageName() + ".nm_memberpicurl";

        LicenseDatabase db = ServiceLocator.getInstance().getConfig().getDatabase();

        db.removeUserProperty(key_nm_username);
        db.removeUserProperty(key_nm_pass);
        db.removeUserProperty(key_nm_mail);
        db.removeUserProperty(key_nm_id);
        db.removeUserProperty(key_nm_firstname);
        db.removeUserProperty(key_nm_lastname);
        db.removeUserProperty(key_nm_gender);
        db.removeUserProperty(key_nm_birthyear);
        db.removeUserProperty(key_nm_country);
        db.removeUserProperty(key_newsletter);
        db.removeUserProperty(key_isFacebookUser);
        db.removeUserProperty(key_cookie);

        db.removeUserProperty(key_memberPicUrl);
    }

    /**
     * Reads the flag that setAutoLogin writes under the same ".nm_autologin" key.
     */
    public static boolean isAutoLogin(Context applicationContext) {
        String key_nm_mail = applicationContext.getPackageName() + ".nm_autologin";
        return ServiceLocator.getInstance().getConfig().getDatabase().getBooleanSetting(key_nm_mail);
    }
}
