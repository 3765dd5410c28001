/*
 * A photo deletion request sent with the DELETE method and the DeletePhoto type. Its body params
 * and extra headers are empty, and its validity rests only on the username and password checks
 * inherited from RequestData.
 */
package org.zenlarix.nm_login.impl.request_data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class DeleteRequest extends RequestData {

    private static Logger _logger = LogManager.getLogger(DeleteRequest.class);


    public DeleteRequest(String username, String password, String cookie) {
        super(username, password, cookie);
    }

    @Override
    protected HashMap getBodyParams() {
        return new HashMap();
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DeletePhoto;
    }

    @Override
    protected HashMap getHeaderParams() {
        return new HashMap();
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.DELETE;
    }
}
