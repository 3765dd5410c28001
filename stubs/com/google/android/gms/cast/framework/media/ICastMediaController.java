package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.RemoteProxy;
import com.google.android.gms.internal.RemoteStub;

// Stand-in for the missing Play services binder interface ICastMediaController: the media controller the Cast
// module makes for a session. No method of it is called, so it declares none; Stub is the module side, asInterface
// gives the local object or a proxy of a remote one.
public interface ICastMediaController extends IInterface {

    abstract class Stub extends RemoteStub implements ICastMediaController {
        private static final String DESCRIPTOR = "com.google.android.gms.cast.framework.media.ICastMediaController";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICastMediaController asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICastMediaController ? (ICastMediaController) local : new Proxy(binder);
        }

        private static final class Proxy extends RemoteProxy implements ICastMediaController {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
