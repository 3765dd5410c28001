/*
 * Binder stub for the callbacks. It registers itself under the IConfigCallbacks descriptor, and
 * onTransact reads a Status, then any further argument, from the data parcel before calling the
 * matching zzbic method.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zzbid extends RemoteStub implements zzbic {
    public zzbid() {
        attachInterface(this, "com.google.android.gms.config.internal.IConfigCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Base transactions are handled first. Code 4, for example, reads a Status and then a
        // zzbia, and any code other than 1 to 4 returns false.
        if (handleBaseTransaction(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1:
                a((Status) ParcelUtil.createParcelable(data, Status.CREATOR), data.createByteArray());
                break;
            case 2:
                a((Status) ParcelUtil.createParcelable(data, Status.CREATOR), ParcelUtil.createMap(data));
                break;
            case 3:
                O((Status) ParcelUtil.createParcelable(data, Status.CREATOR));
                break;
            case 4:
                a((Status) ParcelUtil.createParcelable(data, Status.CREATOR), (zzbia) ParcelUtil.createParcelable(data, zzbia.CREATOR));
                break;
            default:
                return false;
        }
        return true;
    }
}
