/*
 * Callback for a finished ApiRequest and its parsed response, which may be null.
 */
package org.zenlarix.image_advisor.request_task;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;

public interface ResponseHandler {
    void onResponse(ApiRequest apiRequest, BaseResponse baseResponse);
}
