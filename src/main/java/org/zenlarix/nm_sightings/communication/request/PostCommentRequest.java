/*
 * Posts a comment on a sighting to sightings/<id>/comments under the configured server root, with
 * request type PostSightingComment. The comment text is the only body entry, under the key text.
 * getRequestParams returns a copy of that body map.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class PostCommentRequest extends SightingsRequest {
	
	private Integer sightingId;
	private String text;
	
	public PostCommentRequest (  Integer theSightingId, String theCommentText){
		super ();
		this.sightingId = theSightingId;
		this.text = theCommentText;
	}

	@Override
	public HashMap getRequestParams() {
		HashMap params = new HashMap();
        params.putAll(getBodyParams());
		return params;
	}

	@Override
	protected HashMap getBodyParams() {
		HashMap params = new HashMap();
        // HashMap accepts null values, so a null comment text is still sent as an entry under text
        // rather than being left out.
        params.put ("text", text);		
		return params;
	}

	@Override
	public Sightings_RequestType getRequestType() {
		return Sightings_RequestType.PostSightingComment;
	}

	@Override
	public String getUrl() {
		return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getServerRoot() , "sightings/"+sightingId+"/comments");
	}
	@Override
	public HttpMethods getMethod() {
		return HttpMethods.POST;
	}

}
