package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness base zzbvn of a sensors call that answers with its status (runs
// on the sensors client zzbvk); P is declared for its operations, which give back the status they are given. The
// operations here have lost the constructor that handed their API client on, so none is passed.
abstract class zzbvn extends zzbay {
    zzbvn() {
        super(null, null);
    }

    protected abstract Status P(Status status);
}
