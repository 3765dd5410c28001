/*
 * Status operation that wraps list bMO in a zzbku request and reports through zzbqq(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

import java.util.List;

final class zzbmm extends zzbmg
{
    private List bMO;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(new zzbku(bMO), new zzbqq(this));
    }
}
