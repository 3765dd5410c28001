/*
 * Builds one page of the submission list query, always GET with type SubmissionList_All even when
 * a member id is set; page_number is always sent, while member, filter and sort are added only
 * when set and not the default.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;
import java.util.Locale;

import org.zenlarix.image_advisor.activities.SubmissionListActivity;
import org.zenlarix.nm_support.https.HttpMethods;

public class PagedRequestData extends RequestData {

	private int pageNumber = 0;
	private SubmissionListActivity.ListOption_Filter filter;
	private SubmissionListActivity.ListOption_Sort sort;
	private Integer memberId;

	public PagedRequestData(int pageNumber, SubmissionListActivity.ListOption_Filter filter, SubmissionListActivity.ListOption_Sort sort, Integer memberId) {
		this.pageNumber = pageNumber;
		this.filter = filter;
		this.sort = sort;
		this.memberId = memberId;
	}

	public int getPageNumber() {
		return pageNumber;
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
		params.put("page_number", pageNumber);

		if (memberId != null) {
			params.put("member_id", memberId);
		}

		// A null filter or ALL adds no "filter" key at all; any other constant is sent as its
		// lowercased enum name, and sort is handled the same way against CREATED.
		if (filter != null && filter != SubmissionListActivity.ListOption_Filter.ALL) {
			params.put("filter", filter.name().toLowerCase(Locale.ROOT));
		}

		if (sort != null && sort != SubmissionListActivity.ListOption_Sort.CREATED) {
			params.put("order", sort.name().toLowerCase(Locale.ROOT));
		}

		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.SubmissionList_All;
	}

	@Override
	public String getIdString() {
		return "";
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
