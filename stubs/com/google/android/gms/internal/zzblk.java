package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzblk: a request on one resource (driveId).
final class zzblk {
    private final DriveId driveId;

    zzblk(DriveId driveId) {
        this.driveId = driveId;
    }
}
