/*
 * HttpRequest whose fallback for parameter values the base class does not handle sends a
 * SelectedPhoto as raw content bytes under its key and only logs any other type.
 */
package org.zenlarix.image_advisor.request_task;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.image_advisor.model.SelectedPhoto;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

public class ArgumentRequest extends HttpRequest
{
    private static Logger _logger = LogManager.getLogger(ArgumentRequest.class);

    public ArgumentRequest(String path, HttpMethods methodType)
    {
        super(path,methodType);
    }

    @Override
    public HttpRequest onUnsupportedParam(String key, Object value)
    {
        if (value instanceof SelectedPhoto)
        {
            return putContentBytes(key, ((SelectedPhoto) value).getBytes());
        }
        else
        {
            _logger.error("Cant handle this type of arg " + value.getClass().getSimpleName() + " - " + key);
            _logger.warn("Maybe need to overwrite this function!?");
        }

        // Returning this lets put calls stay chained even when the value was dropped.
        return this;
    }
}
