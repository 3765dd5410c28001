package com.google.android.gms.internal;

// Stand-in for the missing Play services Fitness base zzbvp of a sessions call that answers with a result of its
// own (runs on the sessions client zzbvo). The operations here have lost the constructor that handed their API
// client on, so none is passed.
abstract class zzbvp extends zzbay {
    zzbvp() {
        super(null, null);
    }
}
