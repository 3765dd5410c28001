package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

// Stand-in for the missing Play services Drive request zzbov: list a folder's children.
final class zzbov {
    private final DriveId driveId;

    zzbov(DriveId driveId) {
        this.driveId = driveId;
    }
}
