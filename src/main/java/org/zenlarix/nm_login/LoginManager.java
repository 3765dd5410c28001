package org.zenlarix.nm_login;

import android.content.Context;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

/**
 * Lazy singleton of the login module: holds the configuration (request URLs, activities, logout
 * action) and gives access to the stored user kept by data/LoginManager.
 */
public class LoginManager {
    private static Logger _logger = LogManager.getLogger(LoginManager.class);

    private static LoginManager instance;
    private static NMLogin_Configuration config;

    private LoginManager() {
    }

    /**
     * Only the first call runs LOGIN initialisation, which configures this module.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
            // The instance is set before initialisation, so a getInstance call made during it
            // returns this instance rather than starting over.
            AppInitializer.initModule(AppModule.LOGIN);
        }
        return instance;
    }

    public static boolean IsConfigured() {
        // True only once getInstance has run and a configuration was stored.
        return instance != null && config != null;
    }

    public void configure(NMLogin_Configuration configuration) {
        // config is static, so it outlives any single call and replaces an earlier configuration.
        config = configuration;
    }

    public NMLogin_Configuration getConfig() {
        if (config == null) {
            _logger.error("You did not configure this module");
            // Initialisation is tried again, but config may still be null afterwards, and that
            // null is returned.
            AppInitializer.initModule(AppModule.LOGIN);
        }
        return config;
    }

    /**
     * Logged in means a stored user with an id above 0.
     */
    public boolean isLoggedIn(Context context) {
        return org.zenlarix.nm_login.data.LoginManager.isValidUser(context);
    }

    /**
     * The stored user, or null when none is stored.
     */
    public NMUser loadData(Context context) {
        return org.zenlarix.nm_login.data.LoginManager.loadUser(context);
    }

    public void setUser(Context context, NMUser user) {
        org.zenlarix.nm_login.data.LoginManager.saveUser(context, user);
    }

    public void clearUser(Context context) {
        org.zenlarix.nm_login.data.LoginManager.clearUser(context);
    }

    public boolean isAutoLoginEnabled(Context context) {
        return org.zenlarix.nm_login.data.LoginManager.isAutoLogin(context);
    }

    public boolean hasValidLoginData(Context context) {
        return org.zenlarix.nm_login.data.LoginManager.hasSavedCredentials(context);
    }

    public String getStoredUsername(Context context) {
        return org.zenlarix.nm_login.data.LoginManager.getSavedUsername(context);
    }

    public String getStoredPassword(Context context) {
        return org.zenlarix.nm_login.data.LoginManager.getSavedPassword(context);
    }

    public void setSaveLoginData(Context context, boolean save) {
        // This is the same flag that isAutoLoginEnabled reads.
        org.zenlarix.nm_login.data.LoginManager.setAutoLogin(context, save);
    }

    public void saveCredentials(Context context, String username, String password) {
        // The username and password are stored by two separate calls.
        org.zenlarix.nm_login.data.LoginManager.saveUsername(context, username);
        org.zenlarix.nm_login.data.LoginManager.savePassword(context, password);
    }
}
