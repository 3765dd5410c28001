/*
 * DriveContents wrapper around a zzc, with three flags that start false.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.common.util.zzn;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.zzc;

public final class zzbmn
    implements DriveContents
{
    /**
     * Package-private so operations such as zzbmo, zzbmp and zzbmr can read its request id and
     * drive id.
     */
    final zzc aJH;
    private boolean mClosed;
    private boolean bMP;
    private boolean bMQ;

    public zzbmn(zzc contents)
    {
        mClosed = false;
        bMP = false;
        bMQ = false;
        aJH = (zzc)zzbo.bu(contents);
    }

    @Override
    public final void va()
    {
        // Passes the contents' file descriptor to zzn.a, then sets mClosed.
        zzn.a(aJH.getParcelFileDescriptor());
        mClosed = true;
    }

    public final DriveId vf()
    {
        // Drive id of the wrapped contents.
        return aJH.vf();
    }
}
