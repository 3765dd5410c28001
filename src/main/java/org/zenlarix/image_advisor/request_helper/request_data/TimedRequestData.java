/*
 * Holds a new submission, sent by POST with type SubmissionSubmit and an empty id string;
 * buildParams gathers text, location, photos and extra sighting fields into one map.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.ArrayList;
import java.util.HashMap;

import org.zenlarix.base.helper.ScalingUtilities;
import org.zenlarix.image_advisor.model.SelectedPhoto;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.https.HttpMethods;

public class TimedRequestData extends RequestData {

	private Integer sightingId;
	private long createdAt = System.currentTimeMillis();
	private String _text;
	private Double latitude;
	private Double longitude;
	private String formattedAddress;
	private ArrayList extraParams;
	private ArrayList photos;

	public TimedRequestData(String text, Double latitude, Double longitude, String formattedAddress, ArrayList extraParams, ArrayList photos) {
		_text = text;
		this.latitude = latitude;
		this.longitude = longitude;
		this.extraParams = extraParams;
		this.photos = photos;
		this.formattedAddress = formattedAddress;
	}

	@Override
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(buildParams());
		return params;
	}

	@Override
	protected HashMap buildParams() {
		// Optional fields are added only when non-null, so a submission without coordinates
		// carries no latitude or longitude keys.
		HashMap params = new HashMap();

		if (_text != null) {
			params.put("text", _text);
		}

		if (latitude != null) {
			params.put("latitude", latitude);
		}

		if (longitude != null) {
			params.put("longitude", longitude);
		}

		if (formattedAddress != null) {
			params.put("formatted_address", formattedAddress);
		}

		int i = 0;
		// Every call rescales each photo's file through saveScaledImage before adding it, so
		// calling getParams twice repeats that work; keys run photo0, photo1 and so on in list
		// order.
		for (SelectedPhoto photo : (ArrayList<SelectedPhoto>) photos) {

			ScalingUtilities.saveScaledImage(photo.getPath(), 3264, 2448);
			params.put("photo" + i, photo);
			i++;
		}

		if (sightingId != null) {
			params.put("sighting_id", sightingId);
		}

		// Merged last, so any key produced from extraParams replaces a same-named key set above,
		// such as "text".
		params.putAll(SightingsModule.getInstance().getConfig().getSightingsStore().mapByKey(extraParams));

		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.SubmissionSubmit;
	}

	@Override
	public String getIdString() {
		return "";
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.POST;
	}
}
