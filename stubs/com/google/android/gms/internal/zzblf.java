package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataFields;
import com.google.android.gms.drive.zzm;

// Stand-in for the missing Play services Drive request zzblf: create a file in a folder (driveId) with these metadata fields.
final class zzblf {
    private final DriveId driveId;
    private final MetadataFields fields;
    private final int requestId;
    private final int mode;
    private final zzm options;

    zzblf(DriveId driveId, MetadataFields fields, int requestId, int mode, zzm options) {
        this.driveId = driveId;
        this.fields = fields;
        this.requestId = requestId;
        this.mode = mode;
        this.options = options;
    }
}
