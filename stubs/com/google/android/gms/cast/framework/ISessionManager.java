package com.google.android.gms.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.RemoteProxy;
import com.google.android.gms.internal.RemoteStub;

// Stand-in for the missing Play services binder interface ISessionManager: the session manager the Cast module
// makes. No method of it is called, so it declares none; Stub is the module side, asInterface gives the local
// object or a proxy of a remote one.
public interface ISessionManager extends IInterface {

    abstract class Stub extends RemoteStub implements ISessionManager {
        private static final String DESCRIPTOR = "com.google.android.gms.cast.framework.ISessionManager";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISessionManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISessionManager ? (ISessionManager) local : new Proxy(binder);
        }

        private static final class Proxy extends RemoteProxy implements ISessionManager {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
