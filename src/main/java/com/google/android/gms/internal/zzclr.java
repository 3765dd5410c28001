/*
 * Builds a zzcox advertising request with a zzcll for the reply and a zzcks for incoming requests.
 * It also carries the name bVt, the literal legacy service id, the value cft and Strategy.cMk
 * options.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.Strategy;

final class zzclr extends zzcmh {
    private zzbdw cfu;
    private String bVt;
    private long cft;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcox(new zzcll(this).asBinder(), new zzcks(this.cfu).asBinder(), this.bVt, "__LEGACY_SERVICE_ID__", this.cft, new AdvertisingOptions(Strategy.cMk), null));
    }
}
