package com.google.android.gms.internal;

// Stand-in for the missing Play services Fitness base zzbvh of a recording call that answers with a
// ListSubscriptionsResult (runs on the recording client zzbvg). The operations here have lost the constructor
// that handed their API client on, so none is passed.
abstract class zzbvh extends zzbay {
    zzbvh() {
        super(null, null);
    }
}
