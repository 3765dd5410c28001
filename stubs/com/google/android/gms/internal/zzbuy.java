package com.google.android.gms.internal;

// Stand-in for the missing Play services Fitness base zzbuy of a goals call (runs on the goals client zzbux).
// The operations here have lost the constructor that handed their API client on, so none is passed.
abstract class zzbuy extends zzbay {
    zzbuy() {
        super(null, null);
    }
}
