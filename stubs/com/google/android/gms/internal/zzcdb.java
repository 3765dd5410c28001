package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.location.LocationSettingsResult;

// Stand-in for the missing Play services interface zzcdb (ISettingsCallbacks): the result of a settings check.
public interface zzcdb extends IInterface {
    void a(LocationSettingsResult result);
}
