/*
 * Extends HttpRequest so that sightings bitmaps can be sent as request content. onUnsupportedParam
 * stores SightingsBitmap values in contentParams under their parameter name and only logs any
 * other value. writeFormField later writes each stored bitmap's image bytes as a form field
 * through writeFormFieldBytes. Anything else that reaches writeFormField is logged and not
 * written.
 */
package org.zenlarix.nm_sightings.communication.http;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.DataOutputStream;
import java.util.ArrayList;

import org.zenlarix.nm_sightings.communication.models.SightingsBitmap;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

public class SightingHttpRequest extends HttpRequest
{
    private Logger _logger = LogManager.getLogger(SightingHttpRequest.class);


    public SightingHttpRequest(String url, HttpMethods httpMethod)
    {
        super(url, httpMethod);

    }

    // only bitmaps are stored as content parameters, everything else is logged
    @Override
    public HttpRequest onUnsupportedParam(String paramName, Object value)
    {
        if (value == null)
        {
            _logger.error("Cant Add NULL Parameter");
        }
        else if (value instanceof SightingsBitmap)
        {
            // A second bitmap under the same name replaces the first, and the debug line records
            // both the old and the new value.
            if (contentParams.containsKey(paramName))
            {
                _logger.debug("Replaced ContentParameter: " + paramName + " - " + contentParams.get(paramName) + " - with: " + value);
                contentParams.remove(paramName);
            }

            contentParams.put(paramName, value);
        }
        else
        {
            if (value instanceof ArrayList)
            {
                _logger.error("HttpsParameter is ArrayList!!! Dont know how to handle this!!!");
            }
            _logger.error("Cant handle this type of arg " + value.getClass().getName() + " - " + value);
        }

        // Returns this so calls can chain, whether or not the value was stored.
        return this;
    }


    @Override
    public void writeFormField(String keyName, Object keyValue, DataOutputStream httpPostContent)
    {
        // Only SightingsBitmap values produce output; their bytes come from getImageBytes after a
        // garbage collection is requested.
        if (keyValue instanceof SightingsBitmap)
        {
            System.gc();
            _logger.info("Write Bitmap: " + keyValue);
            writeFormFieldBytes(keyName, ((SightingsBitmap)keyValue).getImageBytes(), httpPostContent);
        }
        else
        {
            // A null keyValue makes getClass throw here, so the catch still logs the key and
            // value, just without the type name.
            try
            {
                _logger.error("Cannot write formfield " + keyName + " - " + keyValue + " Unsupported ObjectType: " + keyValue.getClass().getSimpleName());
            }
            catch (Exception ex)
            {
                _logger.error("Cannot write formfield " + keyName + " - " + keyValue);
            }
            _logger.warn("You need to overwrite this function! writeFormField_Special()");
        }
    }
}
