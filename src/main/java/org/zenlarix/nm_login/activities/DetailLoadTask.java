/*
 * Runnable that builds request data for the activity's current requestType through uiWrapper and
 * passes it straight to the activity's executeRequest.
 */
package org.zenlarix.nm_login.activities;

class DetailLoadTask implements Runnable {
    final NMDetailActivity activity;

    DetailLoadTask(NMDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		activity.executeRequest(activity.uiWrapper.getRequestData(activity.requestType));
	}
	
}
