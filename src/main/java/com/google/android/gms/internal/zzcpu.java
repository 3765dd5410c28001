/*
 * Notifier whose bz casts its argument to PublishCallback and calls UL on it.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.PublishCallback;

final class zzcpu extends zzcps {
    zzcpu() {
        super();
    }

    public final void bz(Object obj) {
        ((PublishCallback) obj).UL();
    }
}
