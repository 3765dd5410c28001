package com.google.android.gms.internal;

// Stand-in for the missing Play services Fitness base zzbvl of a sensors call that answers with a
// DataSourcesResult (runs on the sensors client zzbvk). The operations here have lost the constructor that
// handed their API client on, so none is passed.
abstract class zzbvl extends zzbay {
    zzbvl() {
        super(null, null);
    }
}
