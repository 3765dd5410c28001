/*
 * Wraps a single GraphUser as the target of the POST_ON_SELECTED_FRIENDS_WALL action; the friend
 * is fixed at construction and returned unchanged by get_friend.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;

public class PostStatus_OnFriendsWall_Request extends BaseRequest{

	private final GraphUser _friend;
	
	public PostStatus_OnFriendsWall_Request(GraphUser friend) {
		_friend = friend;
	}
	
	@Override
	public PendingAction GetAction() {
		return PendingAction.POST_ON_SELECTED_FRIENDS_WALL;
	}

	public GraphUser get_friend() {
		return _friend;
	}

}
