package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzbqt: a request on one resource (driveId).
final class zzbqt {
    private final DriveId driveId;

    zzbqt(DriveId driveId) {
        this.driveId = driveId;
    }
}
