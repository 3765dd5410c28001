package com.google.android.gms.internal;

// Stand-in for the missing Play services Fitness base zzbuu of a config call that answers with a DataTypeResult
// (runs on the config client zzbut). The operations here have lost the constructor that handed their API client
// on, so none is passed.
abstract class zzbuu extends zzbay {
    zzbuu() {
        super(null, null);
    }
}
