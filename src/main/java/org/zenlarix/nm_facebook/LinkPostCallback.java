/*
 * Forwards a finished link post request to the manager's showPublishResult. It uses the localized
 * photo_post text as title, plus the response's graph object and error.
 */
package org.zenlarix.nm_facebook;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;

/**
 * Same as the photo-post callback, without the trace logging of the response.
 */
class LinkPostCallback implements Request.Callback {
	final FacebookManager manager;
	
	LinkPostCallback(FacebookManager facebookmanager) {
		super();
		manager = facebookmanager;
	}

	@Override
	public void onCompleted(Response response)
	{
		// The title comes from the photo_post resource even for a link post, so both kinds of post
		// show the same heading.
		manager.showPublishResult(manager._activity.getString(StringResourceIds.photo_post), response.getGraphObject(), response.getError());
	}

}
