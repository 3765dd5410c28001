/*
 * Status operation that builds a zzbqk from bMM and bMN and sends it with two nulls, reporting
 * through zzbqq(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.DriveId;

final class zzbml extends zzbmg
{
    private DriveId bMM;
    private int bMN;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        ((zzbom)driveClient.uk()).a(new zzbqk(bMM, bMN), null, null, new zzbqq(this));
    }
}
