/*
 * Binder stub for the fused-location callback interface whose descriptor is attached in the
 * constructor. Base transactions are tried first, and code 1 unmarshals a zzcco through its
 * CREATOR and passes it to a.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzccv extends RemoteStub implements zzccu {
    public zzccv() {
        attachInterface(this, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (handleBaseTransaction(code, data, reply, flags)) {
            return true;
        }
        if (code == 1) {
            a((zzcco) ParcelUtil.createParcelable(data, zzcco.CREATOR));
            return true;
        }
        // Any other code returns false, so the transaction is reported as not handled.
        return false;
    }
}
