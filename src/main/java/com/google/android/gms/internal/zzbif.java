/*
 * Proxy that sends zzbie calls over a binder under the IConfigService descriptor.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class zzbif extends RemoteProxy implements zzbie {
    zzbif(IBinder binder) {
        super(binder, "com.google.android.gms.config.internal.IConfigService");
    }

    @Override
    public final void a(zzbic callbacks, zzbhy request) {
        Parcel obtainParcel = obtainAndWriteInterfaceToken();
        // The callbacks are written before the request and the call goes out as transaction 8, so
        // the receiving side must read them in this order.
        ParcelUtil.writeStrongInterface(obtainParcel, callbacks);
        ParcelUtil.writeParcelable(obtainParcel, request);
        transactAndReadExceptionReturnVoid(8, obtainParcel);
    }
}
