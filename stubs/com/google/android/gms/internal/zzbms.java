package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive class zzbms: a Drive file.
final class zzbms extends zzbnn {
    zzbms(DriveId driveId) {
        super(driveId);
    }
}
