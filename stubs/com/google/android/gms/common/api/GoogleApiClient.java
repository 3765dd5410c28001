package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

// Stand-in for the missing Play services class GoogleApiClient: only the connection listener types are used.
public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void q(Bundle connectionHint);

        void cJ(int cause);
    }

    public interface OnConnectionFailedListener {
        void a(ConnectionResult result);
    }
}
