package com.google.android.gms.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.RemoteProxy;
import com.google.android.gms.internal.RemoteStub;

// Stand-in for the missing Play services binder interface ICastContext: the cast context the Cast module makes. No
// method of it is called, so it declares none; Stub is the module side, asInterface gives the local object or a
// proxy of a remote one.
public interface ICastContext extends IInterface {

    abstract class Stub extends RemoteStub implements ICastContext {
        private static final String DESCRIPTOR = "com.google.android.gms.cast.framework.ICastContext";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICastContext asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICastContext ? (ICastContext) local : new Proxy(binder);
        }

        private static final class Proxy extends RemoteProxy implements ICastContext {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
