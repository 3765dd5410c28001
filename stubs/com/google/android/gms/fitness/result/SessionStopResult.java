package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;

import java.util.List;

// Stand-in for the missing Play services Fitness result SessionStopResult: the sessions a stop call ended,
// with the status.
public final class SessionStopResult implements Result {
    private final Status status;
    private final List<Session> sessions;

    public SessionStopResult(Status status, List<Session> sessions) {
        this.status = status;
        this.sessions = sessions;
    }

    public final Status oU() {
        return this.status;
    }
}
