package com.google.android.gms.drive;

import android.os.ParcelFileDescriptor;

// Stand-in for the missing Play services Drive class zzc: the contents of a file the service opened, i.e. the file
// descriptor, the request id the service knows them by, the file's id and a flag the service set on them (vy).
public final class zzc {
    private final ParcelFileDescriptor descriptor;
    private final int requestId;
    private final DriveId driveId;
    private final boolean flag;

    public zzc(ParcelFileDescriptor descriptor, int requestId, DriveId driveId, boolean flag) {
        this.descriptor = descriptor;
        this.requestId = requestId;
        this.driveId = driveId;
        this.flag = flag;
    }

    public final ParcelFileDescriptor getParcelFileDescriptor() {
        return this.descriptor;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public final DriveId vf() {
        return this.driveId;
    }

    public final boolean vy() {
        return this.flag;
    }
}
