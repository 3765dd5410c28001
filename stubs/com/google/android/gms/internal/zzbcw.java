package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

// Stand-in for the missing Play services interface zzbcw: one state of a GoogleApiClient (disconnected
// zzbco, connecting zzbcd, connected zzbca). begin starts it; d queues or runs a call, e runs it; q, cJ and
// a are a client's connected, suspended and failed notices; disconnect is true once it is done.
public interface zzbcw {
    void begin();

    void connect();

    boolean disconnect();

    zzbay d(zzbay call);

    zzbay e(zzbay call);

    void q(Bundle bundle);

    void cJ(int cause);

    void a(ConnectionResult result, Api api, boolean optional);
}
