/*
 * Lists the kinds of pending Facebook action, from NONE through post and friend-list actions.
 */
package org.zenlarix.nm_facebook;

public enum FacebookManager$PendingAction {
	NONE,
	POST_STATUS_ON_USERS_WALL,
	POST_FIXED_PHOTO,
	POST_GIVEN_PHOTO,
	POST_LINK,
	POST_STATUS_UPDATE,
	POST_LOCATION_UPDATE,
    POST_ON_SELECTED_FRIENDS_WALL_WITH_PICTURE,
    POST_STATUS_UPDATE_TEXT_FRIENDS_LOCATION,
    POST_ON_SELECTED_FRIENDS_WALL,
    GET_NEW_ALL_FRIENDS_REQUEST,
    POST_TO_FRIEND_PICTURE 
    }
