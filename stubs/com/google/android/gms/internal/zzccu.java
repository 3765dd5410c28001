package com.google.android.gms.internal;

import android.os.IInterface;

// Stand-in for the missing Play services interface zzccu (IFusedLocationProviderCallback): the status of a call.
public interface zzccu extends IInterface {
    void a(zzcco result);
}
