package com.google.android.gms.drive;

import com.google.android.gms.common.data.DataHolder;

// Stand-in for the missing Play services Drive class MetadataBuffer: a buffer of file metadata over the rows
// the service sent (a DataHolder, may be null); release closes them.
public final class MetadataBuffer {
    private final DataHolder rows;

    public MetadataBuffer(DataHolder rows) {
        this.rows = rows;
    }

    public final void release() {
        if (this.rows != null) {
            this.rows.close();
        }
    }
}
