/*
 * Callback that wraps each service outcome in a zzbmb and hands it to the result holder: a reply
 * gives status Status.anA with a MetadataBuffer over bOu and the reply's flag, and a bare status
 * gives a result without a buffer.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.MetadataBuffer;

final class zzbmd extends zzbkt
{
    private final zzbaz aEB;

    public zzbmd(zzbaz resultHolder)
    {
        aEB = resultHolder;
    }

    @Override
    public final void a(zzbpl response)
    {
        MetadataBuffer buffer = new MetadataBuffer(response.bOu);
        aEB.bk(new zzbmb(Status.anA, buffer, response.bMy));
    }

    @Override
    public final void u(Status status)
    {
        aEB.bk(new zzbmb(status, null, false));
    }
}
