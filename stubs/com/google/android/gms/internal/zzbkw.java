package com.google.android.gms.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataFields;
import com.google.android.gms.drive.zzp;

// Stand-in for the missing Play services Drive request zzbkw: close the contents known by requestId (with the
// contents' flag) and set the file's metadata fields.
final class zzbkw {
    private final DriveId driveId;
    private final MetadataFields fields;
    private final int requestId;
    private final boolean flag;
    private final zzp options;

    zzbkw(DriveId driveId, MetadataFields fields, int requestId, boolean flag, zzp options) {
        this.driveId = driveId;
        this.fields = fields;
        this.requestId = requestId;
        this.flag = flag;
        this.options = options;
    }
}
