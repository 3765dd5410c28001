/*
 * Status operation that sends bMJ, bMK and null to the connected service and reports through
 * zzbqq(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbmi extends zzbmg
{
    private zzbkr bMJ;
    private zzboc bMK;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(bMJ, bMK, null, new zzbqq(this));
    }
}
