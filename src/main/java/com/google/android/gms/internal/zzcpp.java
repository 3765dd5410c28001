/*
 * Notifier that, when bz is called with a MessageListener, hands the stored list and that listener
 * to zzak.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.internal.zzak;

import java.util.List;

final class zzcpp extends zzcps {
    private List list;

    zzcpp(zzcpo owner, List list) {
        super();
        this.list = list;
    }

    /**
     * obj must be a MessageListener, or the cast throws ClassCastException.
     */
    public final void bz(Object obj) {
        MessageListener messageListener = (MessageListener) obj;
        zzak.a(this.list, messageListener);
    }
}
