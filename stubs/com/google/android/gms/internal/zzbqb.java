package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzbqb: open the contents of a file (driveId) in a mode, for the contents request id given (0 = new).
final class zzbqb {
    private final DriveId driveId;
    private final int mode;
    private final int requestId;

    zzbqb(DriveId driveId, int mode, int requestId) {
        this.driveId = driveId;
        this.mode = mode;
        this.requestId = requestId;
    }
}
