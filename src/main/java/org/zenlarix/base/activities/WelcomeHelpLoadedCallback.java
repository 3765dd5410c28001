/*
 * Receives the result of the welcome screen's help request. It only logs completion and ignores
 * both request and response, so nothing on screen changes here.
 */
package org.zenlarix.base.activities;

import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;

class WelcomeHelpLoadedCallback implements ResponseHandler
{
	final NMBase_WelcomeActivity 	activity;
	
	WelcomeHelpLoadedCallback(NMBase_WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiRequest request, BaseResponse response)
	{
		NMBase_WelcomeActivity._logger.debug( "Finished loading Help!");
	}

}
