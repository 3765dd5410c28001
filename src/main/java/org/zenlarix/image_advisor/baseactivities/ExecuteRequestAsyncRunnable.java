/*
 * Wraps one ApiRequest in a Runnable so that each run creates a new RequestAsyncTask and executes
 * it with that request as its only argument.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.RequestAsyncTask;

final class ExecuteRequestAsyncRunnable implements Runnable {
    final ApiRequest request;

    ExecuteRequestAsyncRunnable(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public void run() {
        new RequestAsyncTask().execute(new ApiRequest[]{this.request});
    }
}
