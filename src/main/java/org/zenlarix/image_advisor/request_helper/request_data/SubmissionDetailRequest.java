/*
 * Fetches one submission by GET with type SubmissionGet and empty params; the submission id is
 * passed only through the id string.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class SubmissionDetailRequest extends RequestData {

	private Logger _logger = LogManager.getLogger(SubmissionDetailRequest.class);
	/**
	 * The 0 initializer is always overwritten by the constructor, so a null argument really leaves
	 * the field null.
	 */
	private Integer submissionId = 0;

	public SubmissionDetailRequest(Integer submissionId) {
		this.submissionId = submissionId;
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
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.SubmissionGet;
	}

	@Override
	public String getIdString() {
		String rtrn;

		// A null id logs a warning and gives an empty string, while an id of 17 gives "17".
		if (submissionId == null) {
			_logger.warn("SubmissionId is NULL");
			rtrn = "";
		} else {
			rtrn = "" + submissionId;
		}

		return rtrn;
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
