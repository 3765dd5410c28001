package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive class MetadataChangeSet: the metadata fields to set on a file (vg).
public final class MetadataChangeSet {
    private final MetadataFields fields = new MetadataFields();

    public final MetadataFields vg() {
        return this.fields;
    }
}
