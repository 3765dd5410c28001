/*
 * A photo upload sent as POST with the PostPhoto type. The body holds the BitmapPath object itself
 * under "photo", not its bytes; ByteRequest.onUnsupportedParam is where such a value is loaded
 * into bytes. No extra headers are added.
 */
package org.zenlarix.nm_login.impl.request_data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import org.zenlarix.nm_login.data.BitmapPath;
import org.zenlarix.nm_support.https.HttpMethods;

public class ImageUploadRequest extends RequestData {

    private static Logger _logger = LogManager.getLogger(ImageUploadRequest.class);

    private final BitmapPath photo;

    public ImageUploadRequest(
            String username,
            String password,
            BitmapPath photo,
            String cookie) {
        super(username, password, cookie);
        this.photo = photo;
    }

    @Override
    protected HashMap getBodyParams() {
        HashMap params = new HashMap();
        params.put("photo", photo);
        return params;
    }

    @Override
    public boolean isValid() {
        if (!super.isValid())
            return false;

        // Valid only with a photo whose loaded bytes are non-null and non-empty, on top of the
        // inherited username and password checks; loadBytes may run twice in this condition.
        if(photo == null || photo.loadBytes() == null || photo.loadBytes().length <= 0) {
            _logger.error("Bitmap is not valid!");
            return false;
        }

        return true;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.PostPhoto;
    }

    @Override
    protected HashMap getHeaderParams() {
        return new HashMap();
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.POST;
    }

}
