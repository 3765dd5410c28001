/*
 * Status operation that sends bML, bMK and null to the connected service and reports through
 * zzbqq(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbmj extends zzbmg
{
    private zzbqk bML;
    private zzboc bMK;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(bML, bMK, null, new zzbqq(this));
    }
}
