/*
 * Result that holds a status, a metadata buffer and a flag passed in as dataChanged, all fixed at
 * construction; failure paths pass a null buffer.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;

final class zzbmb
    implements DriveApi.MetadataBufferResult
{
    private final boolean bMy;
    private final MetadataBuffer bMx;
    private final Status aeO;

    public zzbmb(Status status, MetadataBuffer buffer, boolean dataChanged)
    {
        aeO = status;
        bMx = buffer;
        bMy = dataChanged;
    }

    @Override
    public final Status oU()
    {
        return aeO;
    }

    @Override
    public final MetadataBuffer getMetadataBuffer()
    {
        return bMx;
    }

    @Override
    public final void release()
    {
        // A null buffer makes release do nothing; zzbmc and zzbmd both create results without a
        // buffer.
        if (bMx != null)
        {
            bMx.release();
        }
    }
}
