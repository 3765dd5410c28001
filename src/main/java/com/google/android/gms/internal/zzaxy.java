/*
 * Holds the outcome of a Cast application connection in final fields: the constructor stores a
 * status, application metadata, two strings and a launch flag, and each getter returns one stored
 * value unchanged.
 */
package com.google.android.gms.internal;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Status;

final class zzaxy implements Cast.ApplicationConnectionResult {
    private final String aBB;
    private final ApplicationMetadata bCM;
    private final boolean bCO;
    private final Status aeO;
    private final String bCN;

    /**
     * Only the status is set here; metadata and both strings are null and the launch flag is
     * false, so the other getters return null or false.
     */
    public zzaxy(Status status) {
        this(status, null, null, null, false);
    }

    public zzaxy(Status status, ApplicationMetadata applicationMetadata, String sessionId, String applicationStatus, boolean wasLaunched) {
        this.aeO = status;
        this.bCM = applicationMetadata;
        this.bCN = sessionId;
        this.aBB = applicationStatus;
        this.bCO = wasLaunched;
    }

    @Override
    public final Status getStatus() {
        return this.aeO;
    }

    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return this.bCM;
    }

    /**
     * Returns the constructor's sessionId argument, or null when built from the status-only
     * constructor.
     */
    @Override
    public final String pF() {
        return this.bCN;
    }

    /**
     * Returns the constructor's applicationStatus argument, which is kept in aBB rather than bCN.
     */
    @Override
    public final String pG() {
        return this.aBB;
    }

    @Override
    public final boolean getWasLaunched() {
        return this.bCO;
    }
}
