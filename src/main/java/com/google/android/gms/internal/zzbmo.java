/*
 * Sends a zzbqb built from the contents' drive id, the fixed number 536870912 and the contents'
 * request id, with callback zzbqd(this, null).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbmo extends zzblx
{
    private zzbmn bMR;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(new zzbqb(bMR.vf(), 536870912, bMR.aJH.getRequestId()), new zzbqd(this, null));
    }
}
