package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;

// Stand-in for the missing Play services Drive class zzbnn: a file or folder known by its id (asO, also vf).
class zzbnn implements DriveResource {
    protected final DriveId asO;

    zzbnn(DriveId driveId) {
        this.asO = driveId;
    }

    public final DriveId vf() {
        return this.asO;
    }
}
