package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzbvw;

import java.util.List;

// Stand-in for the missing Play services Fitness request DataReadRequest (read history data): a copy of the
// request given, with the callback the service answers through; vJ/ws the data types and sources it reads.
public final class DataReadRequest {
    private final List<DataType> dataTypes;
    private final List<DataSource> dataSources;
    private final zzbvw callback;

    public DataReadRequest(DataReadRequest request, zzbvw callback) {
        this.dataTypes = request.dataTypes;
        this.dataSources = request.dataSources;
        this.callback = callback;
    }

    public final List<DataType> vJ() {
        return this.dataTypes;
    }

    public final List<DataSource> ws() {
        return this.dataSources;
    }
}
