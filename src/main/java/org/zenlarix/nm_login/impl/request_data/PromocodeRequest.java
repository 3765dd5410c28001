/*
 * Redeems a promo code for a user. Credentials and cookie go to the base class, the code travels
 * as the single body entry "promo_code", and the request is sent by POST with no header entries.
 */
package org.zenlarix.nm_login.impl.request_data;

import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.https.HttpMethods;

public class PromocodeRequest extends RequestData
{
    private static Logger _logger = LogManager.getLogger(PromocodeRequest.class);

    private String promoCode;

    public PromocodeRequest(String username, String pw, String promoCode, String cookie)
    {
        super(username, pw, cookie);

        this.promoCode = promoCode;
    }

    @Override
    protected HashMap getBodyParams()
    {
        HashMap hashMap = new HashMap();
        hashMap.put("promo_code", promoCode);

        return hashMap;
    }

    @Override
    public boolean isValid()
    {
        // Base checks run first; after that, a null code or one under 6 characters, such as
        // "ABC12", is logged and rejected.
        if (!super.isValid())
            return false;

        if (promoCode == null || promoCode.length() < 6)
        {
            _logger.error("Promocode is not valid!");
            return false;
        }

        return true;
    }

    @Override
    public RequestType getRequestType()
    {
        return RequestType.Promocode;
    }

    @Override
    protected HashMap getHeaderParams()
    {
        return new HashMap();
    }

    @Override
    public HttpMethods getHttpMethod()
    {
        return HttpMethods.POST;
    }
}
