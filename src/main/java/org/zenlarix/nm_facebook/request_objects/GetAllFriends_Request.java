/*
 * Carries no data; it only tags a request with the GET_NEW_ALL_FRIENDS_REQUEST pending action.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public class GetAllFriends_Request extends BaseRequest {

	@Override
	public PendingAction GetAction() {
		return PendingAction.GET_NEW_ALL_FRIENDS_REQUEST;
	}
	
}
