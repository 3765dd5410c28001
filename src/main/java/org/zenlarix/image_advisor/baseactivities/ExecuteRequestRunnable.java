/*
 * Holds one ApiRequest and, each time run is called, starts a fresh RequestAsyncTask with a
 * one-element array holding that request.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;

final class ExecuteRequestRunnable implements Runnable {
    final ApiRequest request;

    ExecuteRequestRunnable(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public void run() {
        new RequestAsyncTask().execute(new ApiRequest[]{this.request});
    }
}
