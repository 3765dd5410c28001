/*
 * Callback that receives a Feedback result through onLikeDeleted.
 */
package org.zenlarix.nm_login.interfaces;

public interface LoginResultListener {

    public void onLikeDeleted(Feedback feedback);

}
