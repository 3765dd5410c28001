/*
 * Reports a sighting as abusive by sending a POST with an empty body to sightings/<id>/report
 * under the configured server root. The request type PostAbuse tells response handling which call
 * this was. The id given to the constructor is the only state, and it appears only in the URL.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class PostAbuseRequest extends SightingsRequest {
	
	private Integer sightingId;

	public PostAbuseRequest (Integer theSightingId){
		super();
		sightingId = theSightingId;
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
		return Sightings_RequestType.PostAbuse;
	}

	@Override
	public String getUrl() {
		// For id 17 the relative part is sightings/17/report, which PathJoiner joins onto the
		// server root.
		return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getServerRoot(), "sightings/"+ sightingId +"/report");
	}

	@Override
	public HttpMethods getMethod() {
		return HttpMethods.POST;
	}

}
