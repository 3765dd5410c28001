/*
 * Immutable bundle of a message, a raw List of friends and a GraphPlace, tagged with
 * POST_ON_SELECTED_FRIENDS_WALL_WITH_PICTURE.
 */
package org.zenlarix.nm_facebook.request_objects;

import java.util.List;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;
import org.zenlarix.nm_facebook.facebook.model.GraphPlace;

public class PostStatus_FriendsAndPlace_Request extends BaseRequest{
	
	private final String _msg;
	private final List _friends;
	private final GraphPlace _place;
	
	public PostStatus_FriendsAndPlace_Request(String msg, List friends,GraphPlace place) {
		_msg = msg;
		// The list is kept by reference, so later changes the caller makes to it show up in
		// get_friends.
		_friends = friends;
		_place = place;
	}
	
	@Override
	public PendingAction GetAction() {
		return PendingAction.POST_ON_SELECTED_FRIENDS_WALL_WITH_PICTURE;
	}

	public GraphPlace get_place() {
		return _place;
	}

	public List get_friends() {
		return _friends;
	}

	public String get_msg() {
		return _msg;
	}
}
