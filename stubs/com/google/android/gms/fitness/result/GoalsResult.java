package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

// Stand-in for the missing Play services Fitness result GoalsResult: the fitness goals read, with the status.
public final class GoalsResult implements Result {
    private final Status status;
    private final List<Object> goals;

    public GoalsResult(Status status, List<Object> goals) {
        this.status = status;
        this.goals = goals;
    }

    public final Status oU() {
        return this.status;
    }
}
