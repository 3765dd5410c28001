/*
 * Receiving side of the media router Binder interface. It attaches itself under the router
 * descriptor, and onTransact unpacks each numbered request, calls the matching MediaRouterService
 * method and writes a no-exception header followed by any result. Codes are 1 addCallback, 2
 * notifyCallbacks, 3 removeCallbacks, 4 hasRouteForSelector, 5 selectRouteById, 6
 * selectDefaultRoute, 7 isDefaultRouteSelected, 8 getRouteExtras, 9 getSelectedRouteId and 10 for
 * a fixed integer. Arguments are read in the order the caller wrote them.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that dispatches IMediaRouter transactions.
 */
public abstract class MediaRouterServiceStub extends RemoteStub implements MediaRouterService {
    public MediaRouterServiceStub() {
        super();
        // Attaching the descriptor lets queryLocalInterface on this binder return this object
        // within the same process, so local callers skip parceling.
        attachInterface(this, "com.google.android.gms.cast.framework.internal.IMediaRouter");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transactions the base class handles end here, before the code switch.
        if (super.handleBaseTransaction(code, data, reply, flags)) {
            return true;
        } else {
            boolean selected;
            switch (code) {
                case 1:
                    Bundle x0 = (Bundle) ParcelUtil.createParcelable(data, Bundle.CREATOR);
                    IBinder binder = data.readStrongBinder();
                    MediaRouterCallback callback;
                    // A null binder gives a null callback; a binder from this process is used
                    // directly through its local interface; any other binder is wrapped in
                    // MediaRouterCallbackProxy so route events go back over Binder.
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface queried = binder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                        if(queried instanceof MediaRouterCallback) {
                            callback = (MediaRouterCallback) queried;
                        } else {
                            callback = new MediaRouterCallbackProxy(binder);
                        }
                    }
                    this.addCallback(x0, callback);
                    // The no-exception header must come before any result, because the caller
                    // reads the exception state first.
                    reply.writeNoException();
                    return true;
                case 2:
                    this.notifyCallbacks((Bundle) ParcelUtil.createParcelable(data, Bundle.CREATOR), data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    this.removeCallbacks((Bundle) ParcelUtil.createParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case 4:
                    selected = this.hasRouteForSelector((Bundle) ParcelUtil.createParcelable(data, Bundle.CREATOR), data.readInt());
                    reply.writeNoException();
                    ParcelUtil.writeBoolean(reply, selected);
                    return true;
                case 5:
                    this.selectRouteById(data.readString());
                    reply.writeNoException();
                    return true;
                case 6:
                    this.selectDefaultRoute();
                    reply.writeNoException();
                    return true;
                case 7:
                    selected = this.isDefaultRouteSelected();
                    reply.writeNoException();
                    ParcelUtil.writeBoolean(reply, selected);
                    return true;
                case 8:
                    Bundle object = this.getRouteExtras(data.readString());
                    reply.writeNoException();
                    ParcelUtil.writeReturnParcelable(reply, object);
                    return true;
                case 9:
                    String sc = this.getSelectedRouteId();
                    reply.writeNoException();
                    reply.writeString(sc);
                    return true;
                case 10:
                    reply.writeNoException();
                    // Answers with a constant and calls no service method.
                    reply.writeInt(11020208);
                    return true;
                default:
                    // Unknown codes return false, so Binder reports the transaction as not
                    // handled.
                    return false;
            }
        }
    }
}
