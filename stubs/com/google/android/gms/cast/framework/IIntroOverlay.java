package com.google.android.gms.cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.RemoteProxy;
import com.google.android.gms.internal.RemoteStub;

// Stand-in for the missing Play services binder interface IIntroOverlay: the introductory overlay the Cast module
// shows over an activity. No method of it is called, so it declares none; Stub is the module side, asInterface
// gives the local object or a proxy of a remote one.
public interface IIntroOverlay extends IInterface {

    abstract class Stub extends RemoteStub implements IIntroOverlay {
        private static final String DESCRIPTOR = "com.google.android.gms.cast.framework.IIntroOverlay";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIntroOverlay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIntroOverlay ? (IIntroOverlay) local : new Proxy(binder);
        }

        private static final class Proxy extends RemoteProxy implements IIntroOverlay {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
