/*
 * Likes a sighting by sending a POST with an empty body to sightings/<id>/likes under the
 * configured server root, with request type PostLike. The sighting id from the constructor is used
 * only in the URL.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class PostLikeRequest extends SightingsRequest {
	
	private Integer sightingId;

	public PostLikeRequest (Integer theSightingId){
		super ();
		this.sightingId = theSightingId;
	}
	@Override
	public HashMap getRequestParams() {
		HashMap params = new HashMap();
        params.putAll(getBodyParams());
		return params;
	}

	@Override
	protected HashMap getBodyParams() {
		return new HashMap();
	}

	@Override
	public Sightings_RequestType getRequestType() {
		return Sightings_RequestType.PostLike;
	}

	@Override
	public String getUrl() {
		// For id 17 the relative part is sightings/17/likes, which PathJoiner joins onto the
		// server root.
		return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getServerRoot() , "sightings/"+sightingId+"/likes");
	}
	@Override
	public HttpMethods getMethod() {
		return HttpMethods.POST;
	}

}
