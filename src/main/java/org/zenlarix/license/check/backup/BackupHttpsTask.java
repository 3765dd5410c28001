/*
 * Runs one backup license request off the UI thread and turns its reply into a
 * BackupLicenseResponse. doInBackground casts the task parameters to BackupRequest, and
 * parseResponse executes the first request, parses the body as a JSON object and passes the result
 * to the handler held by that request. When the reply is empty or cannot be parsed, the handler
 * receives null instead. The task itself yields null, so the handler call is its only output.
 */
package org.zenlarix.license.check.backup;

import android.os.AsyncTask;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.zenlarix.license.BackupLicenseResponse;

/// <summary> Implementation of an AsyncTask. </summary>
public class BackupHttpsTask extends AsyncTask
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    private static Logger _logger                                                                                           = LogManager.getLogger(BackupHttpsTask.class);
    //------------------------------------------------------------------------------------------------------


	//
	// EXECUTION
	//
	//------------------------------------------------------------------------------------------------------	
    @Override
    protected Object doInBackground(Object[] params)
    {
        // The cast needs the task to be executed with a BackupRequest array, as requestLicense and
        // BackupRunnable do; an Object[] holding requests would fail the cast.
        return this.parseResponse((BackupRequest[])params);
    }

    protected Object parseResponse(final BackupRequest... params)
    {
        boolean anyError = false;
        byte[] responseBytes = null;
        BackupLicenseResponse licenseWrapper = null;

        if (params == null)
        {
            anyError = true;
            _logger.error("NMBackup_HttpsHelper is NULL!!!");

        }
        if (!anyError && params.length == 0)
        {
            anyError = true;
            _logger.error("NMBackup_HttpsHelper Params Length is 0!!!");
        }

        BackupRequest helper = params[0];

        if (!anyError)
        {

            // The HTTP call runs on this background thread; a null or empty body leaves
            // licenseWrapper null.
            responseBytes = helper.execute();

            if (responseBytes == null || responseBytes.length <= 0)
            {
                _logger.error("Response from Server is NULL or empty!");
                // Do Nothing if null
            }
            else
            {
                _logger.trace("Response of NMBackup_HttpsHelper: " + new String(responseBytes));

                try
                {
                    // Convert Bytes to JSONObject
                    final JSONTokener tokener = new JSONTokener(new String(responseBytes));
                    // A body that is not a JSON object throws here and is caught below, so the
                    // handler then receives null.
                    final JSONObject jObjet = new JSONObject(tokener);

                    licenseWrapper = BackupLicenseResponse.fromJson(jObjet);
                }
                catch (Exception ex)
                {
                    _logger.error("Error during processing response " + ex.toString());
                    ex.printStackTrace();
                }
            }
        }

        // The handler is called on the background thread, not on the UI thread; if the holder no
        // longer has its referent, the response is dropped and only a warning is logged.
        if (helper.getHandler().hasReferent())
        {
            helper.getHandler().getReferent().onResult(licenseWrapper);
        }
        else
        {
            _logger.warn("ResponseHandler seems to be not valid anymore! Do nothing with the Response!");
        }

        return null;
    }
    //------------------------------------------------------------------------------------------------------


}
