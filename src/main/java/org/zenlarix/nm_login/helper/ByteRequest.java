/*
 * Extends HttpRequest so that a parameter whose value is a BitmapPath, like the "photo" entry
 * ImageUploadRequest puts in its body, is added as raw content bytes through putContentBytes.
 */
package org.zenlarix.nm_login.helper;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_login.data.BitmapPath;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

public class ByteRequest extends HttpRequest {

    private static Logger _logger = LogManager.getLogger(ByteRequest.class);

    public ByteRequest(String url, HttpMethods method) {
        super(url, method);
    }

    @Override
    public HttpRequest onUnsupportedParam(String key, Object value) {

        // The bytes are loaded from the BitmapPath at this point; if loading gives null the
        // parameter is left out, the failure is only logged, and the request itself is returned
        // unchanged.
        if(value instanceof BitmapPath) {
            BitmapPath bitmapPath = (BitmapPath)value;
            _logger.trace("Put bytes");

            byte[] bytes = bitmapPath.loadBytes();
            if(bytes != null) {
                return putContentBytes(key, bytes);
            }
            _logger.error("Cannot put NULL bytes!");

        } else {
            // Any other value type is only logged and dropped, and the request is returned
            // unchanged.
            _logger.error("Cant handle this type of arg "+value.getClass().getSimpleName() + " - " + key);
            _logger.warn("Maybe need to overwrite this function!?");
        }

        return this;
    }
}
