package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for the missing Play services binder interface IRemotePlayer: the remote player the Cast module makes
// over a control channel. No method of it is called, so it declares none; Stub is the module side, asInterface
// gives the local object or a proxy of a remote one.
public interface IRemotePlayer extends IInterface {

    abstract class Stub extends RemoteStub implements IRemotePlayer {
        private static final String DESCRIPTOR = "com.google.android.gms.internal.IRemotePlayer";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemotePlayer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemotePlayer ? (IRemotePlayer) local : new Proxy(binder);
        }

        private static final class Proxy extends RemoteProxy implements IRemotePlayer {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
