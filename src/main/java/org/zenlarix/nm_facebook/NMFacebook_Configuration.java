/*
 * Holds Facebook module settings: a share URL fixed at construction and a logged-in user that can
 * be set later.
 */
package org.zenlarix.nm_facebook;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_facebook.facebook.model.GraphUser;

public class NMFacebook_Configuration
{
	private static Logger _logger = LogManager.getLogger(NMFacebook_Configuration.class);
	/**
	 * Stays null until SetLoggedInUser is called, so GetLoggedInUser returns null before that.
	 */
	private GraphUser _loggedInUser;
	private String _shareSightingUrl;

	public NMFacebook_Configuration(String shareSightingUrl) {
		_shareSightingUrl = shareSightingUrl;
	}
	
	public String GetShareFacebookSightingUrl() {
		return _shareSightingUrl;
	}
	
	public void SetLoggedInUser(GraphUser loggedInUser) {
		_loggedInUser = loggedInUser;
	}
	public GraphUser GetLoggedInUser() {
		return _loggedInUser;
	}
}
