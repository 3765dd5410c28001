/*
 * Describes a photo post tagged POST_GIVEN_PHOTO; each constructor fills only its own fields, so
 * the getters for the other forms return null.
 */
package org.zenlarix.nm_facebook.request_objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public class PostImage_OnUsersWall_Request extends BaseRequest{

	Bitmap _image;
	String _message;
	String _bitmapUrl;
	
	public PostImage_OnUsersWall_Request(Bitmap image) {
		_image = image;
	}
	
	public PostImage_OnUsersWall_Request(String message, String bitmapUrl) {
		_message = message;
		_bitmapUrl = bitmapUrl;
	}
	
	/**
	 * Decodes the file at once on the calling thread; BitmapFactory.decodeFile yields null when
	 * the file cannot be decoded, and GetBitMap then returns null.
	 */
	public PostImage_OnUsersWall_Request(String absoluteFilePath){
		_image = BitmapFactory.decodeFile(absoluteFilePath);
	}
	
	@Override
	public PendingAction GetAction() {
		return PendingAction.POST_GIVEN_PHOTO;
	}

	public Bitmap GetBitMap() {
		return _image;
	}

	public String GetMessage() {
		return _message;
	}

	public String GetBitmapUrl() {
		return _bitmapUrl;
	}

	
}
