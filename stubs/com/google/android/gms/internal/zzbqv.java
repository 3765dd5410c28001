package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzbqv: a request on one resource (driveId).
final class zzbqv {
    private final DriveId driveId;

    zzbqv(DriveId driveId) {
        this.driveId = driveId;
    }
}
