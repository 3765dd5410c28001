package com.google.android.gms.internal;

// Stand-in for the missing Play services Fitness base zzbvb of a history call that answers with a result of its
// own (runs on the history client zzbva). The operations here have lost the constructor that handed their API
// client on, so none is passed.
abstract class zzbvb extends zzbay {
    zzbvb() {
        super(null, null);
    }
}
