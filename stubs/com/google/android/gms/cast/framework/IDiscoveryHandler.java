package com.google.android.gms.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.RemoteProxy;
import com.google.android.gms.internal.RemoteStub;

// Stand-in for the missing Play services binder interface IDiscoveryHandler: the route discovery the Cast module
// runs for an app id and category. No method of it is called, so it declares none; Stub is the module side,
// asInterface gives the local object or a proxy of a remote one.
public interface IDiscoveryHandler extends IInterface {

    abstract class Stub extends RemoteStub implements IDiscoveryHandler {
        private static final String DESCRIPTOR = "com.google.android.gms.cast.framework.IDiscoveryHandler";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDiscoveryHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDiscoveryHandler ? (IDiscoveryHandler) local : new Proxy(binder);
        }

        private static final class Proxy extends RemoteProxy implements IDiscoveryHandler {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
