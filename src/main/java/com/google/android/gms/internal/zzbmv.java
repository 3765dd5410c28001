/*
 * Holds one progress update: bz gives both counts to the listener it receives, which must be a
 * DownloadProgressListener or a ClassCastException follows, and xW does nothing.
 */
package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveFile.DownloadProgressListener;
import com.google.android.gms.drive.DriveFile;

final class zzbmv
    implements zzbdz
{
    private long bMW;
    private long bMX;

    zzbmv(zzbmu forwarder, long bytesDownloaded, long bytesExpected)
    {
        bMW = bytesDownloaded;
        bMX = bytesExpected;
    }

    @Override
    public final void bz(Object obj)
    {
        ((DriveFile.DownloadProgressListener)obj).onProgress(bMW, bMX);
    }

    @Override
    public final void xW()
    {
    }
}
