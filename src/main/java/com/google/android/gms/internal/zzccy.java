/*
 * Binder stub for the geofencer callback interface. After the base transactions are tried, codes 1
 * and 2 each read an int and then a string array and call a or b respectively. Code 3 reads an int
 * and a PendingIntent and calls the other a overload, and any other code returns false.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzccy extends RemoteStub implements zzccx {
    public zzccy() {
        attachInterface(this, "com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public boolean onTransact(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (handleBaseTransaction(what, data, reply, flags)) {
            return true;
        }
        switch (what) {
            case 1:
                // The int is read before the array because parcel reads must follow the order in
                // which the sender wrote the values.
                a(data.readInt(), data.createStringArray());
                return true;
            case 2:
                b(data.readInt(), data.createStringArray());
                return true;
            case 3:
                a(data.readInt(), (PendingIntent) ParcelUtil.createParcelable(data, PendingIntent.CREATOR));
                return true;
            default:
                return false;
        }
    }
}
