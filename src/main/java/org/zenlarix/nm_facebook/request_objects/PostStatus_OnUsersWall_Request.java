/*
 * Holds the status text for the POST_STATUS_ON_USERS_WALL action; the text is set once and read
 * back with GetText.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public class PostStatus_OnUsersWall_Request extends BaseRequest {

	private final String _text;
	
	public PostStatus_OnUsersWall_Request(String text) {
		_text = text;
	}

	public String GetText() {
		return _text;
	}
	
	@Override
	public PendingAction GetAction() {
		return PendingAction.POST_STATUS_ON_USERS_WALL;
	}

}
