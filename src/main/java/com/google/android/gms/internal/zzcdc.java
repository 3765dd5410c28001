package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class zzcdc extends zzee implements zzcdb {
    public zzcdc() {
        attachInterface(this, "com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (zza(code, data, reply, flags)) {
            return true;
        }
        if (code != 1) {
            return false;
        }
        a((LocationSettingsResult) zzef.a(data, LocationSettingsResult.CREATOR));
        return true;
    }
}
