/*
 * Start-advertising result built from a Status and a name string. oU returns only the status; the
 * name is kept in cfp.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.Connections;

final class zzclk implements Connections.StartAdvertisingResult {
    private final String cfp;
    private final Status aCi;

    zzclk(Status status, String advertisingName) {
        super();
        this.aCi = status;
        this.cfp = advertisingName;
    }

    @Override
    public final Status oU() {
        return this.aCi;
    }
}
