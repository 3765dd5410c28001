package com.google.android.gms.internal;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataFields;

// Stand-in for the missing Play services Drive class zzblj: a resource's Metadata over the fields the service sent.
final class zzblj extends Metadata {
    private final MetadataFields fields;

    zzblj(MetadataFields fields) {
        this.fields = fields;
    }
}
