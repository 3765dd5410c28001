package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataFields;

// Stand-in for the missing Play services Drive request zzbqx: set these metadata fields on a resource.
final class zzbqx {
    private final DriveId driveId;
    private final MetadataFields fields;

    zzbqx(DriveId driveId, MetadataFields fields) {
        this.driveId = driveId;
        this.fields = fields;
    }
}
