package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzbqk: a resource (driveId) and the number given with it.
final class zzbqk {
    private final DriveId driveId;
    private final int mode;

    zzbqk(DriveId driveId, int mode) {
        this.driveId = driveId;
        this.mode = mode;
    }
}
