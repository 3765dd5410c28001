/*
 * Runs a follow-up request on its own thread after a successful status check. It builds a
 * LanguageRequestData from the chosen content language with forced refresh turned off. It wraps
 * that data in a new ApiRequest that reuses the original callback, then hands it straight to the
 * owning task's handleRequest.
 */
package org.zenlarix.image_advisor.request_task;

import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.LanguageRequestData;
import org.zenlarix.nm_support.SupportModule;

class RetryRequestRunnable implements Runnable {
    final ApiRequest request;
    final RequestAsyncTask owner;

    RetryRequestRunnable(RequestAsyncTask requestAsyncTask, ApiRequest apiRequest) {
        this.owner = requestAsyncTask;
        this.request = apiRequest;
    }

    @Override
    public void run() {
        LanguageRequestData requestData = new LanguageRequestData(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());
        requestData.setForceRefresh(false);
        ApiRequest apiRequest = new ApiRequest(requestData, this.request.getCallback());
        this.owner.handleRequest(apiRequest);
    }
}
