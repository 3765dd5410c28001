/*
 * Status operation that sends a zzbky with the contents' request id and false, reporting through
 * zzbqq(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbmr extends zzbmg
{
    private zzbmn bMR;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(new zzbky(bMR.aJH.getRequestId(), false), new zzbqq(this));
    }
}
