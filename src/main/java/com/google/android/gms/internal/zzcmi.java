/*
 * StartAdvertisingResult built from a Status alone; oU returns that status, and unlike zzclk it
 * holds no name string.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.Connections;

final class zzcmi implements Connections.StartAdvertisingResult {
    private Status alF;

    zzcmi(zzcmh owner, Status status) {
        super();
        this.alF = status;
    }

    @Override
    public final Status oU() {
        return this.alF;
    }
}
