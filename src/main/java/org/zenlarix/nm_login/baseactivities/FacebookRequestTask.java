/*
 * Sends one API request on a background thread and hands the parsed result to the activity given
 * at construction. doRequest builds a ByteRequest from the first ApiRequest, adds the LoginManager
 * default headers, then the request's own headers and params, and executes it. It then parses the
 * body as JSON into an NMResponseObject and copies a sessionid cookie onto the returned user. A
 * null body and unparsable JSON both still end in activity.handleResponse, and the task's own
 * return value is always null.
 */
package org.zenlarix.nm_login.baseactivities;

import android.os.AsyncTask;

import java.net.HttpCookie;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMResponseObject;
import org.zenlarix.nm_login.helper.ByteRequest;
import org.zenlarix.nm_login.impl.ApiRequest;

public class FacebookRequestTask extends AsyncTask
{
	/**
	 * Receives the result: handleResponse is called on it from inside doInBackground, so it runs
	 * on the task's worker thread.
	 */
	final NMLoginBaseFacebookActivity activity;

	public FacebookRequestTask(NMLoginBaseFacebookActivity nmLoginBaseFacebookActivity)
	{
		this.activity = nmLoginBaseFacebookActivity;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// The varargs array is cast to ApiRequest[], so execute must be given an ApiRequest[], as
		// NMLoginBaseFacebookActivity does. Any other array type throws ClassCastException here.
		return doRequest((ApiRequest[]) params);
	}

	protected NMResponseObject doRequest(ApiRequest... configs)
	{
		// A null or empty array is only logged: no request is sent and the activity is never
		// called back.
		if (configs == null)
		{
			NMLoginBaseFacebookActivity._logger.error("AppInfo Params are NULL!!!");
		}
		else if (configs.length == 0)
		{
			NMLoginBaseFacebookActivity._logger.error("AppInfo Params are NULL!!!");
		}
		else
		{
			NMResponseObject responseObject = null;
			// Only the first config is used and any further entries are ignored.
			ApiRequest config = configs[0];
			byte[] result = null;
			ByteRequest requestTask = new ByteRequest(config.getUrl(), config.getHttpMethod());

			requestTask.putHeaderFields(LoginManager.getInstance().getConfig().getDefaultHeaders());
			requestTask.putHeaderFields(config.getHeaders());
			requestTask.addParams(config.getParams());

			result = requestTask.execute();

			if (result != null)
			{
				// new String(byte[]) decodes with the platform default charset.
				String ret = new String(result);
				NMLoginBaseFacebookActivity._logger.debug("Response: " + ret);
				JSONTokener jsonT = new JSONTokener(ret);

				try
				{
					responseObject = NMResponseObject.fromJson(new JSONObject(jsonT), config.getRequestData());

					// A cookie is attached only when the response parsed to a user. Of several
					// cookies, the first one named exactly sessionid is used and stored as
					// "sessionid=" plus its value.
					if (requestTask.getCookies().size() > 0 && responseObject != null && responseObject.getUser() != null)
					{
						for (HttpCookie c : (java.util.List<HttpCookie>) requestTask.getCookies())
						{
							if (c.getName().equals("sessionid"))
							{
								responseObject.getUser().setCookie("sessionid=" + c.getValue());
								break;
							}
						}
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();

					NMLoginBaseFacebookActivity._logger.error("JSONException " + ret);

					// A body that is not JSON still yields a response object, marked unsuccessful
					// and carrying the raw text, so the activity sees a failure instead of null.
					responseObject = new NMResponseObject(false, ret, null);
				}
			}
			else
			{
				NMLoginBaseFacebookActivity._logger.error("Response NULL");
				// No body at all reaches the activity as a null response object.
				responseObject = null;
			}

			activity.handleResponse(responseObject);
		}

		return null;

	}

}
