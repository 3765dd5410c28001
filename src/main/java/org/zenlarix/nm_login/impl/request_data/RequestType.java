/*
 * Kinds of login-service calls; ApiRequest.getUrl maps each one to its URL.
 */
package org.zenlarix.nm_login.impl.request_data;

public enum RequestType {
    Register,
    UpdateUser,
    Validate,
    Reset,
    Promocode,
    FacebookLogin,
    PostPhoto,
    DeletePhoto,
    GetNotifications,
    PostSeenNotification
}
