/*
 * Status operation that sends bMJ with two nulls to the service and reports through zzbqq(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbmk extends zzbmg
{
    private zzbkr bMJ;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(bMJ, null, null, new zzbqq(this));
    }
}
