package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Result;

// Stand-in for the missing Play services Nearby interface Connections, with the nested types the code uses.
public interface Connections {

    interface StartAdvertisingResult extends Result {
    }
}
