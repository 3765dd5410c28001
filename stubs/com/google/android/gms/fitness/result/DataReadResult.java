package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services Fitness result DataReadResult: the data read, which may come in
// several batches (wN: how many); a adds a later batch's data to this one; a(status, types, sources) makes the
// result of a failed read of those types and sources (one batch, no data).
public final class DataReadResult implements Result {
    private final Status status;
    private final List<Object> dataSets;
    private final int batchCount;

    public DataReadResult(Status status, List<Object> dataSets, int batchCount) {
        this.status = status;
        this.dataSets = new ArrayList<Object>(dataSets);
        this.batchCount = batchCount;
    }

    /**
     * This ignores the types and sources, where Play services puts an empty data set for each into
     * the failed result.
     */
    public static DataReadResult a(Status status, List<DataType> dataTypes, List<DataSource> dataSources) {
        return new DataReadResult(status, new ArrayList<Object>(), 1);
    }

    public final Status oU() {
        return this.status;
    }

    public final int wN() {
        return this.batchCount;
    }

    public final void a(DataReadResult batch) {
        this.dataSets.addAll(batch.dataSets);
    }
}
