/*
 * Describes the GET request for the real license. The URL and headers come from the ServiceLocator
 * configuration, and the request carries the holder of the handler that RealHttpsTask calls with
 * the parsed result.
 */
package org.zenlarix.license.check.real;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.licensecheck.WeakHolder;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

public class RealRequest extends HttpRequest
{
    //
    // FIELDS
    //
    //------------------------------------------------------------------------------------------------------
    private WeakHolder handler;
    //------------------------------------------------------------------------------------------------------


    //
    // CONSTRUCTOR
    //
    //------------------------------------------------------------------------------------------------------
    public RealRequest(final WeakHolder handler)
    {
        super(ServiceLocator.getInstance().getConfig().getRealLicenseUrl(), HttpMethods.GET);
        this.putHeaderFields(ServiceLocator.getInstance().getConfig().getHeaders());
        this.handler = handler;
        // Each timeout is 4000, the same values the backup request uses.
        this.setConnectTimeout(4000);
        this.setReadTimeout(4000);
    }
    //------------------------------------------------------------------------------------------------------


    //
    // GETTER / SETTER / ADDER / REMOVER
    //
    //------------------------------------------------------------------------------------------------------
    public WeakHolder getHandler() {return handler; }

    /**
     * Looks in the headers copied from the configuration; RealHttpsTask sends nothing when this is
     * false, so credentials must be among the configured headers under the key "Authorization".
     */
    public boolean hasAuthorizationHeader() {return headerFields.containsKey("Authorization"); }
    //------------------------------------------------------------------------------------------------------


}
