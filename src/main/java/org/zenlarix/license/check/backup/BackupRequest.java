/*
 * Builds the POST request sent to the backup license service. The URL and headers come from the
 * ServiceLocator configuration, and the body carries the text of the last Google Play license
 * result.
 */
package org.zenlarix.license.check.backup;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.licensecheck.WeakHolder;
import org.zenlarix.license.check.googleplay.GooglePlayLicense;
import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

public class BackupRequest extends HttpRequest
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
    public BackupRequest(final WeakHolder handler, final String accountId)
    {
        super(ServiceLocator.getInstance().getConfig().getLicenceUrl(), HttpMethods.POST);
        this.putHeaderFields(ServiceLocator.getInstance().getConfig().getHeaders());
        // The static last response code is read when the request is built; before any Google Play
        // callback it is still 9, so the field holds "UNKNOWN REASON: 9".
        this.putContentString("status_code", GooglePlayLicense.getLastResponseText());
        // Connect and read timeouts are each 4000, the same values the real license request uses,
        // and they bound how long the background task waits.
        this.setConnectTimeout(4000);
        this.setReadTimeout(4000);
        this.handler = handler;
    }
    //------------------------------------------------------------------------------------------------------


    //
    // GETTER / SETTER / ADDER / REMOVER
    //
    //------------------------------------------------------------------------------------------------------
    public WeakHolder getHandler() {return handler; }
    //------------------------------------------------------------------------------------------------------


}
