/*
 * Background worker for NMLoginBaseActivity requests. doRequest sends the first ApiRequest through
 * ByteRequest with the default headers, the request's own headers and its params, parses the JSON
 * body into an NMResponseObject and attaches a sessionid cookie to the returned user. The result
 * goes to the static NMLoginBaseActivity.handleResponse rather than to a particular activity, so
 * delivery follows that class's shared feedback handler and current instance. The task's own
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
import org.zenlarix.nm_login.impl.request_data.ImageUploadRequest;

public class RequestTask extends AsyncTask
{
	@Override
	protected Object doInBackground(Object... params)
	{
		// The varargs array is cast to ApiRequest[], so execute must be given an ApiRequest[], as
		// NMLoginBaseActivity.executeRequest does.
		return doRequest((ApiRequest[]) params);
	}

	protected NMResponseObject doRequest(ApiRequest... configs)
	{
		// A null or empty array is only logged. handleResponse is never reached, so no receiver is
		// notified.
		if (configs == null)
		{
			NMLoginBaseActivity._logger.error("AppInfo Params are NULL!!!");
		}
		else if (configs.length == 0)
		{
			NMLoginBaseActivity._logger.error("AppInfo Params are NULL!!!");
		}
		else
		{
			NMResponseObject responseObject = null;
			ApiRequest config = configs[0];
			byte[] result = null;
			ByteRequest requestTask = new ByteRequest(config.getUrl(), config.getHttpMethod());

			// Image uploads get 30000 ms (30 s) connect and read timeouts; other requests keep the
			// ByteRequest defaults.
			if(config.getRequestData() instanceof ImageUploadRequest)
			{
				requestTask.setConnectTimeout(30000);
				requestTask.setReadTimeout(30000);
			}

			requestTask.putHeaderFields(LoginManager.getInstance().getConfig().getDefaultHeaders());
			requestTask.putHeaderFields(config.getHeaders());

			requestTask.addParams(config.getParams());

			result = requestTask.execute();

			if (result != null)
			{
				// new String(byte[]) decodes with the platform default charset.
				String ret = new String(result);
				NMLoginBaseActivity._logger.debug("Response: " + ret);
				JSONTokener jsonT = new JSONTokener(ret);

				try
				{
					responseObject = NMResponseObject.fromJson(new JSONObject(jsonT), config.getRequestData());

					// Applied only when the response parsed to a user; the first cookie named
					// exactly sessionid is stored as "sessionid=" plus its value.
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

					NMLoginBaseActivity._logger.error("JSONException " + ret);

					// A non-JSON body becomes an unsuccessful response that carries the raw text,
					// rather than null.
					responseObject = new NMResponseObject(false, ret, null);
				}
			}
			else
			{
				NMLoginBaseActivity._logger.error("Response NULL");
				responseObject = null;
			}

			// Runs on the task's worker thread and passes null when no body was received.
			NMLoginBaseActivity.handleResponse(responseObject);
		}

		return null;

	}

}
