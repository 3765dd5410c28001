/*
 * Sends a zzbqb for bMV's drive id with bMs and request id 0, using zzbqd to pass progress to bMU.
 * The reply's bNO goes through zzap.m into a().
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzap;
import com.google.android.gms.drive.DriveFile;

final class zzbmt extends zzblx
{
    private DriveFile.DownloadProgressListener bMU;
    private zzbms bMV;
    private int bMs;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        a(zzap.m(((zzbom)driveClient.uk()).a(new zzbqb(bMV.vf(), bMs, 0), new zzbqd(this, bMU)).bNO));
    }
}
