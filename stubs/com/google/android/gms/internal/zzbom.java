package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for the missing Play services Drive service interface zzbom (IDriveService): each call takes a
// request and the callback its answer goes to; opening contents (zzbqb) also returns the call's cancel binder.
public interface zzbom extends IInterface {
    void a(zzblm request);

    void a(zzbkr request, zzboc openListener, String unused, zzbkt callback);

    void a(zzbqk request, zzboc openListener, String unused, zzbkt callback);

    void a(zzbku request, zzbkt callback);

    OpenContentsReply a(zzbqb request, zzbkt callback);

    void a(zzbkw request, zzbkt callback);

    void a(zzbky request, zzbkt callback);

    void a(zzblf request, zzbkt callback);

    void a(zzblh request, zzbkt callback);

    void a(zzboi request, zzbkt callback);

    void a(zzbov request, zzbkt callback);

    void a(zzbqo request, zzbkt callback);

    void a(zzbqx request, zzbkt callback);

    void a(zzblk request, zzbkt callback);

    void a(zzbqt request, zzbkt callback);

    void a(zzbqv request, zzbkt callback);

    // What opening contents returns: the binder that cancels the call (bNO).
    final class OpenContentsReply {
        public final IBinder bNO;

        public OpenContentsReply(IBinder cancelBinder) {
            this.bNO = cancelBinder;
        }
    }
}
