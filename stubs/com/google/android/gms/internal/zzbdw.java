package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the missing Play services class zzbdw: holds a listener and hands notices to it on the
// listener's looper thread.
public final class zzbdw {
    private final Handler handler;
    private volatile Object listener;

    public zzbdw(Looper looper, Object listener) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    // A holder made by zzbea is found under the key of its listener (PP).
    private zzbdy key;

    zzbdw(Looper looper, Object listener, String name) {
        this(looper, listener);
        this.key = new zzbdy(listener, name);
    }

    public final zzbdy PP() {
        return this.key;
    }

    public final void a(final zzbdz notifier) {
        this.handler.post(new Runnable() {
            public void run() {
                Object current = zzbdw.this.listener;
                if (current == null) {
                    notifier.xW();
                } else {
                    notifier.bz(current);
                }
            }
        });
    }

    public final boolean sx() {
        return this.listener != null;
    }

    public final void clear() {
        this.listener = null;
    }
}
