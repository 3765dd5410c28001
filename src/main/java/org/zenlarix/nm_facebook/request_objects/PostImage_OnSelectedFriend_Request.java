/*
 * Immutable holder of a target id and an image URL, tagged with the POST_TO_FRIEND_PICTURE action;
 * the getters return the values given to the constructor.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public class PostImage_OnSelectedFriend_Request extends BaseRequest {

	private final String _id;
	private final String _imageUrl;
	
	public PostImage_OnSelectedFriend_Request(String id, String name, String imageUrl) {
		_id = id;
		_imageUrl = imageUrl;
	}
	@Override
	public PendingAction GetAction() {
		return PendingAction.POST_TO_FRIEND_PICTURE;
	}

	public String get_id() {
		return _id;
	}

	public String get_imageUrl() {
		return _imageUrl;
	}
}
