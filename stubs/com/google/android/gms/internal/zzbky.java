package com.google.android.gms.internal;

// Stand-in for the missing Play services Drive request zzbky: close the contents known by requestId; commit says whether they are saved.
final class zzbky {
    private final int requestId;
    private final boolean commit;

    zzbky(int requestId, boolean commit) {
        this.requestId = requestId;
        this.commit = commit;
    }
}
