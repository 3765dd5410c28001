/*
 * Sends a zzblh built from bNc's drive id and the change set's metadata, with callback
 * zzbnb(this).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.MetadataChangeSet;

final class zzbmz extends zzbnf
{
    private MetadataChangeSet bMY;
    private zzbmx bNc;

    @Override
    protected final void a(Api.zzb client)
    {
        zzbmh driveClient = (zzbmh)client;
        // The context is set before the metadata is put into the request.
        bMY.vg().setContext(driveClient.getContext());
        ((zzbom)driveClient.uk()).a(new zzblh(bNc.vf(), bMY.vg()), new zzbnb(this));
    }
}
