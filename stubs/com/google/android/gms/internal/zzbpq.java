package com.google.android.gms.internal;

import com.google.android.gms.drive.MetadataFields;

// Stand-in for the missing Play services Drive response zzbpq: one resource's metadata fields (bMj).
final class zzbpq {
    final MetadataFields bMj;

    zzbpq(MetadataFields fields) {
        this.bMj = fields;
    }
}
