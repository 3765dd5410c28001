/*
 * Notifier whose bz casts its argument to SubscribeCallback and calls UL on it.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.SubscribeCallback;

final class zzcpy extends zzcps {
    zzcpy() {
        super();
    }

    public final void bz(Object obj) {
        ((SubscribeCallback) obj).UL();
    }
}
