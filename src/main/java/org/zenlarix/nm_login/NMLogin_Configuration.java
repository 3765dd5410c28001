package org.zenlarix.nm_login;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.https.ParameterProvider;
import org.zenlarix.nm_support.util.OperationMode;

/**
 * Holds the login server's request URLs, the header provider, the activities opened from
 * notifications and the profile, and the action run on logout. The URLs are the app's server URL
 * (AppInitializer.getServerUrl) plus the login root and a path.
 */
public class NMLogin_Configuration {
    private static Logger _logger = LogManager.getLogger(NMLogin_Configuration.class);

    private ParameterProvider headerGenerator;
    private Class sightingActivityClass;
    private Class submissionActivityClass;
    private Class memberActivityClass;
    private Runnable logoutAction;
    /**
     * The getters hand out these maps themselves, so callers fill or change them in place.
     */
    private Map<Class, Class> backNavigationMap = new HashMap<Class, Class>();
    private Map<Class, Class> redirectMap = new HashMap<Class, Class>();

    /**
     * Parts are joined with no separator added: a server URL S gives "Sapi/login/validate". The
     * root's trailing "/" is what separates it from the paths.
     */
    private String loginRoot = "api/login/";
    private String validatePath = "validate";
    private String registerPath = "register";
    private String resetPath = "reset";
    private String updateUserPath = "update";
    private String facebookLoginPath = "facebook";
    /**
     * Posting and deleting a photo get the same URL.
     */
    private String postPhotoPath = "photo";
    private String deletePhotoPath = "photo";
    /**
     * Both of these paths keep an "ID" that the getters leave in place.
     */
    private String notificationsPath = "members/ID/notifications";
    private String postSeenNotificationPath = "notifications/ID/seen";

    /** mode, email, username and password are taken as the app hands them; nothing here reads them. */
    public NMLogin_Configuration(ParameterProvider headerGenerator, OperationMode mode, String email, String username, String password,
                                 Class sightingActivityClass, Class submissionActivityClass, Class memberActivityClass, Runnable logoutAction) {
        this.headerGenerator = headerGenerator;
        this.sightingActivityClass = sightingActivityClass;
        this.submissionActivityClass = submissionActivityClass;
        this.memberActivityClass = memberActivityClass;
        this.logoutAction = logoutAction;
    }

    private String getLoginServerRoot() {
        // The server URL is read on every call, so each URL follows the current one.
        return AppInitializer.getInstance().getServerUrl() + loginRoot;
    }

    public String getValidateUrl() {
        return getLoginServerRoot() + validatePath;
    }

    public String getRegisterUrl() {
        return getLoginServerRoot() + registerPath;
    }

    public String getResetUrl() {
        return getLoginServerRoot() + resetPath;
    }

    public String getUpdateUserUrl() {
        return getLoginServerRoot() + updateUserPath;
    }

    public String getFacebookLoginUrl() {
        return getLoginServerRoot() + facebookLoginPath;
    }

    public String getPostPhotoUrl() {
        return getLoginServerRoot() + postPhotoPath;
    }

    public String getDeletePhotoUrl() {
        return getLoginServerRoot() + deletePhotoPath;
    }

    /**
     * "ID" stands for the member id.
     */
    public String getNotificationsUrl() {
        return getLoginServerRoot() + notificationsPath;
    }

    /**
     * "ID" stands for the notification id.
     */
    public String getPostSeenNotificationUrl() {
        return getLoginServerRoot() + postSeenNotificationPath;
    }

    /**
     * Without a provider, an empty map is returned instead of null.
     */
    public HashMap getDefaultHeaders() {
        if (headerGenerator == null) {
            _logger.error("NMLogin_Configuration has no header provider!");
            // A new map on every call, so a caller can fill it without affecting later calls.
            return new HashMap();
        }
        return headerGenerator.getParameters();
    }

    public Class getSightingActivityClass() {
        return sightingActivityClass;
    }

    public Class getSubmissionActivityClass() {
        return submissionActivityClass;
    }

    public Class getMemberActivityClass() {
        return memberActivityClass;
    }

    public Runnable getLogoutAction() {
        return logoutAction;
    }

    public Map<Class, Class> getBackNavigationMap() {
        return backNavigationMap;
    }

    public Map<Class, Class> getRedirectMap() {
        return redirectMap;
    }
}
