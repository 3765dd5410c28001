/*
 * Builds a zzblf from bNc's drive id, the change set's metadata, bMZ, bNa and bNb, and sends it
 * with callback zzbna(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.zzm;

final class zzbmy extends zzbnd
{
    private MetadataChangeSet bMY;
    private int bMZ;
    private int bNa;
    private zzm bNb;
    private zzbmx bNc;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        // The client's context is set on the metadata before the metadata goes into the request.
        bMY.vg().setContext(driveClient.getContext());
        zzblf request = new zzblf(bNc.vf(), bMY.vg(), bMZ, bNa, bNb);
        ((zzbom)driveClient.uk()).a(request, new zzbna(this));
    }
}
