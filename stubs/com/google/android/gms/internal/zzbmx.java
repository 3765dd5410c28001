package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive class zzbmx: a Drive folder.
final class zzbmx extends zzbnn {
    zzbmx(DriveId driveId) {
        super(driveId);
    }
}
