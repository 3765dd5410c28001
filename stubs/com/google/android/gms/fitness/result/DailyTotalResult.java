package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

// Stand-in for the missing Play services Fitness result DailyTotalResult: the day's total of a data type,
// with its status; a makes the result of a failed call (status only, no total).
public final class DailyTotalResult implements Result {
    private final Status status;
    private final DataType dataType;

    private DailyTotalResult(Status status, DataType dataType) {
        this.status = status;
        this.dataType = dataType;
    }

    public static DailyTotalResult a(Status status, DataType dataType) {
        return new DailyTotalResult(status, dataType);
    }

    public final Status oU() {
        return this.status;
    }
}
