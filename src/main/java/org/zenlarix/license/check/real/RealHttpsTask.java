/*
 * Runs one request for the real license off the UI thread and turns its reply into a License.
 * parseResponse takes the first RealRequest and skips the network call when that request has no
 * Authorization header. Otherwise it reads the "licences" array from the JSON reply and hands the
 * resulting License to the handler kept in that request; an empty or unparsable reply is handed on
 * as null. Unlike the backup task, it checks that the handler holder itself is non-null before
 * calling it.
 */
package org.zenlarix.license.check.real;

import android.os.AsyncTask;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.zenlarix.license.License;
import org.zenlarix.nm_support.util.JsonValues;

/// <summary> Implementation of an AsyncTask. </summary>
public class RealHttpsTask extends AsyncTask
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    private static Logger _logger                                                                                           = LogManager.getLogger(RealHttpsTask.class);
    //------------------------------------------------------------------------------------------------------


	//
	// EXECUTION
	//
	//------------------------------------------------------------------------------------------------------	
    @Override
    protected Object doInBackground(Object[] params)
    {
        // The task must be executed with a RealRequest array, as RealLicense and RealRunnable do,
        // or the cast fails.
        return this.parseResponse((RealRequest[])params);
    }

    protected Object parseResponse(final RealRequest... params)
    {
        boolean anyError = false;
        byte[] responseBytes = null;
        License licenseWrapper = null;

        if (params == null)
        {
            anyError = true;
            _logger.error("NMReal_HttpsHelper is NULL!!!");

        }
        if (!anyError && params.length == 0)
        {
            anyError = true;
            _logger.error("NMReal_HttpsHelper Params Length is 0!!!");
        }

        RealRequest helper = params[0];

        // Without an Authorization header no request is sent; the handler instead receives a
        // License with an empty module list rather than null, so it takes the License branch and
        // not the failure branch.
        if (!anyError && !helper.hasAuthorizationHeader())
        {
            anyError = true;
            licenseWrapper = new License(new ArrayList());

            _logger.warn("It doesnt make sense to start the request cause there are no credentials! Maybe you havent provided enough parameters!");
        }

        if (!anyError)
        {

            responseBytes = helper.execute();

            if (responseBytes == null || responseBytes.length <= 0)
            {
                _logger.error("Response from Server is NULL or empty!");
                // Do Nothing if null
            }
            else
            {
                _logger.trace("Response of NMReal_HttpsHelper: " + new String(responseBytes));

                try
                {
                    // Convert Bytes to JSONArrays
                    final JSONTokener tokener = new JSONTokener(new String(responseBytes));
                    final JSONObject jObjet = new JSONObject(tokener);

                    // When the lookup returns null, an empty License is still built, so only an
                    // empty body or a thrown exception leads to null.
                    final JSONArray licences = JsonValues.getJSONArray(jObjet, "licences");
                    if (licences != null)
                    {
                        licenseWrapper = License.fromJsonArray(licences);

                        _logger.trace("Converted to Object: " + licenseWrapper);
                    }
                    else
                    {
                        licenseWrapper = new License(new ArrayList());
                        _logger.error("JSON had no licences in it! Create an empty real license! " + licenseWrapper);
                    }
                }
                catch (Exception ex)
                {
                    // After an exception licenseWrapper is still null, so the handler is notified
                    // with null.
                    _logger.error("Error during processing response " + ex.toString());
                    ex.printStackTrace();
                }
            }
        }

        // The handler is invoked on the background thread; when the holder is missing or has lost
        // its referent, the result is dropped and only a warning is logged.
        if (helper.getHandler() != null && helper.getHandler().hasReferent())
        {
            helper.getHandler().getReferent().onResult(licenseWrapper);
        }
        else
        {
            if (helper.getHandler() == null)
            {
                _logger.warn("HttpsHelper.GetReponseHelper is NULL");
            }
            else if (!helper.getHandler().hasReferent())
            {
                _logger.warn("HttpsHelper.GetReponseHelper.HasResponseHandler returns FALSE");
            }
            else
            {
                _logger.warn("ResponseHandler seems to be not valid anymore! Do nothing with the Response!");
            }
        }

        return null;
    }
    //------------------------------------------------------------------------------------------------------


}
