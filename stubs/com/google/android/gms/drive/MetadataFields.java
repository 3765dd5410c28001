package com.google.android.gms.drive;

import android.content.Context;

// Stand-in for the missing Play services Drive holder of a file's metadata fields (what a change set sets and
// what the service sends back); the client gives it its context before a request is built from it.
public final class MetadataFields {
    private Context context;

    public final void setContext(Context context) {
        this.context = context;
    }
}
