package org.zenlarix.nm_facebook.activities;

import org.zenlarix.nm_facebook.facebook.Response;

/**
 * public interface which to call callbacks which occur after user was logged in
 * <p/>
 * 
 */
public interface IFacebookLoginCallback {

	/**
	 * this method is called after success
	 */
	public void DoAfterUserLoggedInSuccessful();

	/**
	 * do this after user wasn't logged in
	 */
	public void DoAfterUserLogInFailed(Response response);

}
