package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness result DataTypeResult (the data type a call asked for), with its status;
// n makes the result of a failed call (status only).
public final class DataTypeResult implements Result {
    private final Status status;

    public DataTypeResult(Status status) {
        this.status = status;
    }

    public static DataTypeResult n(Status status) {
        return new DataTypeResult(status);
    }

    public final Status oU() {
        return this.status;
    }
}
