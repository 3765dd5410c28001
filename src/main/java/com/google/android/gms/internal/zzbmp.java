/*
 * Status operation that sends a zzbkw built from the contents' id, the change set's metadata, the
 * request id, vy() and bMT.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.zzp;

final class zzbmp extends zzbmg
{
    private zzbmn bMR;
    private MetadataChangeSet bMS;
    private zzp bMT;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        // The client's context is set on the change set's metadata before that metadata is put
        // into the request.
        bMS.vg().setContext(driveClient.getContext());
        ((zzbom)driveClient.uk()).a(new zzbkw(bMR.aJH.vf(), bMS.vg(), bMR.aJH.getRequestId(), bMR.aJH.vy(), bMT), new zzbqq(this));
    }
}
