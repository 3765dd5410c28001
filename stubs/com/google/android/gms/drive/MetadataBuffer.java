package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive class MetadataBuffer: a buffer of file metadata to release after use.
public final class MetadataBuffer {
    private boolean released;

    public final synchronized void release() {
        this.released = true;
    }
}
