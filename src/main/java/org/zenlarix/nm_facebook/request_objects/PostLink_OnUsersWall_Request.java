/*
 * Holds a message, a link and a link caption for the POST_LINK action, set once in the constructor
 * and read back through the getters.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public class PostLink_OnUsersWall_Request extends BaseRequest {

	String _message;
	String _link;
	String _linkCaption;
	
	public PostLink_OnUsersWall_Request(String message,	String link, String linkCaption) {
		_message = message;
		_link = link;
		_linkCaption = linkCaption;
	}

	@Override
	public PendingAction GetAction() {
		return PendingAction.POST_LINK;
	}

	public String GetMessage() {
		return _message;
	}

	public String GetLink() {
		return _link;
	}

	public String GetLinkCaption() {
		return _linkCaption;
	}

	
}
