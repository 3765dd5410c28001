package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class zzcdc extends RemoteStub implements zzcdb {
    public zzcdc() {
        attachInterface(this, "com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (handleBaseTransaction(code, data, reply, flags)) {
            return true;
        }
        if (code != 1) {
            return false;
        }
        a((LocationSettingsResult) ParcelUtil.createParcelable(data, LocationSettingsResult.CREATOR));
        return true;
    }
}
