package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

// Stand-in for the missing Play services listener zzj: told how binding a client's service went (d).
public interface zzj {
    void d(ConnectionResult result);
}
