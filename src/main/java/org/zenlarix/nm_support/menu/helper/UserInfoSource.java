package org.zenlarix.nm_support.menu.helper;

/**
 * The signed-in user as the menu header shows it.
 */
public interface UserInfoSource
{
    String getPictureUrl();
    String getUserName();
    String getFullName();
    /**
     * The other getters describe the user this reports as signed in.
     */
    boolean isUserLoggedIn();
}
