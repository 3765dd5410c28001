/*
 * Holds a status and metadata in final fields and exposes them as a DriveResource.MetadataResult,
 * with oU() returning the status; the zzbnx built by zzbnw.u and zzbny.c carries null metadata.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;

final class zzbnx implements DriveResource.MetadataResult {
    private final Status aeO;
    private final Metadata bNC;

    public zzbnx(Status status, Metadata metadata) {
        this.aeO = status;
        this.bNC = metadata;
    }

    @Override
    public final Status oU() {
        return aeO;
    }

    @Override
    public final Metadata getMetadata() {
        return bNC;
    }
}
