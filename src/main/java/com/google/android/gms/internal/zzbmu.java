/*
 * Progress listener that hands each update to aEy.a as a zzbmv holding both byte counts.
 */
package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveFile;

final class zzbmu
    implements DriveFile.DownloadProgressListener
{
    private zzbdw aEy;

    @Override
    public final void onProgress(long bytesDownloaded, long bytesExpected)
    {
        aEy.a(new zzbmv(this, bytesDownloaded, bytesExpected));
    }
}
