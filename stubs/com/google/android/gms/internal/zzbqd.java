package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;

// Stand-in for the missing Play services Drive callback zzbqd of opening contents (with the download progress
// listener, if any): a failure gives a result without contents.
final class zzbqd extends zzbkt {
    private final zzbaz result;
    private final DriveFile.DownloadProgressListener progressListener;

    zzbqd(zzbaz result, DriveFile.DownloadProgressListener progressListener) {
        this.result = result;
        this.progressListener = progressListener;
    }

    public final void u(Status status) {
        this.result.bk(new zzblz(status, null));
    }
}
