/*
 * Withdraws an accepted vote with a DELETE request; the nm id travels in the params under "nm_id",
 * while the submission id is given only through the id string.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class DeleteAcceptedVoteRequest extends RequestData {

	private Integer submissionId;
	private Integer nmId;

	public DeleteAcceptedVoteRequest(Integer submissionId, Integer nmId) {
		this.submissionId = submissionId;
		this.nmId = nmId;
	}

	@Override
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(buildParams());
		return params;
	}

	@Override
	protected HashMap buildParams() {
		HashMap params = new HashMap();
		params.put("nm_id", nmId);
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.DeleteAcceptedVote;
	}

	/**
	 * A null submission id yields the text "null" here, since string concatenation renders null
	 * that way.
	 */
	@Override
	public String getIdString() { return "" + submissionId; }

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.DELETE;
	}
}
