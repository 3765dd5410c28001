package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;

import java.util.List;

// Stand-in for the missing Play services Drive request zzbqo: a resource and the list given with it.
final class zzbqo {
    private final DriveId driveId;
    private final List items;

    zzbqo(DriveId driveId, List items) {
        this.driveId = driveId;
        this.items = items;
    }
}
