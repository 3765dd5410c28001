/*
 * Describes a comment on one submission, sent by POST with type CommentSubmit; the submission id
 * appears both in the params and as the id string, and the comment text goes under "text".
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class CommentRequest extends RequestData {

	private Integer submissionId;
	private String text;

	public CommentRequest(Integer id, String text) {
		submissionId = id;
		this.text = text;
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
		params.put("submission_id", submissionId);
		params.put("text", text);
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.CommentSubmit;
	}

	@Override
	public String getIdString() { return "" + submissionId; }

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.POST;
	}
}
