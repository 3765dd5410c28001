/*
 * Client side of the Cast module interface. Each call builds a request Parcel, writes its
 * arguments in a fixed order and runs a numbered transaction through the RemoteProxy base. It then
 * turns the Binder in the reply into a typed interface with the matching Stub.asInterface. The
 * transaction numbers are 1 context, 2 discovery handler, 3 session manager, 4 media controller, 5
 * intro overlay and 6 remote player. Both they and the argument order must match what the
 * receiving side reads, or values land in the wrong slots. Every reply parcel is recycled once its
 * Binder has been read.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.ICastContext;
import com.google.android.gms.cast.framework.IDiscoveryCallback;
import com.google.android.gms.cast.framework.IDiscoveryHandler;
import com.google.android.gms.cast.framework.IIntroOverlay;
import com.google.android.gms.cast.framework.ISessionManager;
import com.google.android.gms.cast.framework.ISessionManagerListener;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ICastMediaController;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Map;

/**
 * Client-side proxy for the Cast dynamite module binder interface.
 */
public final class CastDynamiteModuleProxy extends RemoteProxy implements CastDynamiteModule {
    /**
     * Package-private; the descriptor string names the remote interface this proxy speaks to and
     * is passed with the binder to RemoteProxy.
     */
    CastDynamiteModuleProxy(IBinder b) {
        super(b, "com.google.android.gms.cast.framework.internal.ICastDynamiteModule");
    }

    @Override
    public final ICastMediaController newCastMediaController(IObjectWrapper x0, IObjectWrapper x1, IObjectWrapper x2, CastMediaOptions x3) {
        Parcel p = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(p, x0);
        ParcelUtil.writeStrongInterface(p, x1);
        ParcelUtil.writeStrongInterface(p, x2);
        ParcelUtil.writeParcelable(p, x3);
        // From here p refers to the reply parcel; Stub.asInterface gives null for a null binder,
        // the local object for an in-process binder, and a proxy otherwise.
        p = transactAndReadException(4, p);
        ICastMediaController resp = ICastMediaController.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return resp;
    }

    @Override
    public final ICastContext newCastContext(IObjectWrapper x0, CastOptions x1, MediaRouterService x2, Map x3) {
        Parcel p = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(p, x0);
        ParcelUtil.writeParcelable(p, x1);
        ParcelUtil.writeStrongInterface(p, x2);
        // Parcel.writeMap can only write keys and values of types a Parcel knows, and throws for
        // any other type.
        p.writeMap(x3);
        p = transactAndReadException(1, p);
        ICastContext resp = ICastContext.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return resp;
    }

    @Override
    public final ISessionManager newSessionManager(CastOptions x0, IObjectWrapper x1, ISessionManagerListener x2) {
        Parcel p = obtainAndWriteInterfaceToken();
        ParcelUtil.writeParcelable(p, x0);
        ParcelUtil.writeStrongInterface(p, x1);
        ParcelUtil.writeStrongInterface(p, x2);
        p = transactAndReadException(3, p);
        ISessionManager resp = ISessionManager.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return resp;
    }

    @Override
    public final IIntroOverlay newIntroOverlay(IObjectWrapper x0, IObjectWrapper x1, IObjectWrapper x2) {
        Parcel p = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(p, x0);
        ParcelUtil.writeStrongInterface(p, x1);
        ParcelUtil.writeStrongInterface(p, x2);
        p = transactAndReadException(5, p);
        IIntroOverlay resp = IIntroOverlay.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return resp;
    }

    @Override
    public final IDiscoveryHandler newDiscoveryHandler(String x0, String x1, IDiscoveryCallback x2) {
        Parcel p = obtainAndWriteInterfaceToken();
        p.writeString(x0);
        p.writeString(x1);
        ParcelUtil.writeStrongInterface(p, x2);
        p = transactAndReadException(2, p);
        IDiscoveryHandler resp = IDiscoveryHandler.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return resp;
    }

    @Override
    public final IRemotePlayer newRemotePlayer(IObjectWrapper x0, IControlChannel x1, int x2, int x3, boolean x4, long x5, int x6, int x7, int x8) {
        // Nine values are written in the declared order, the boolean through
        // ParcelUtil.writeBoolean and the timeout as a long, so the receiver must read the same
        // types in the same order.
        Parcel p = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(p, x0);
        ParcelUtil.writeStrongInterface(p, x1);
        p.writeInt(x2);
        p.writeInt(x3);
        ParcelUtil.writeBoolean(p, x4);
        p.writeLong(x5);
        p.writeInt(x6);
        p.writeInt(x7);
        p.writeInt(x8);
        p = transactAndReadException(6, p);
        IRemotePlayer resp = IRemotePlayer.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return resp;
    }
}
