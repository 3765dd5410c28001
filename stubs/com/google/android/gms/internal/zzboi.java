package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzboi: read a resource's metadata, with the flag given.
final class zzboi {
    private final DriveId driveId;
    private final boolean flag;

    zzboi(DriveId driveId, boolean flag) {
        this.driveId = driveId;
        this.flag = flag;
    }
}
