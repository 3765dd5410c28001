package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataFields;

// Stand-in for the missing Play services Drive request zzblh: create a folder in a folder (driveId) with these metadata fields.
final class zzblh {
    private final DriveId driveId;
    private final MetadataFields fields;

    zzblh(DriveId driveId, MetadataFields fields) {
        this.driveId = driveId;
        this.fields = fields;
    }
}
