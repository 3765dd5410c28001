/*
 * Adapts the subscription-listing callback, passing every ListSubscriptionsResult it receives
 * straight to the stored zzbaz via bk.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.ListSubscriptionsResult;

final class zzbyr extends zzbwy {
    private final zzbaz aEB;

    zzbyr(zzbaz callback) {
        this.aEB = callback;
    }

    @Override
    public final void a(ListSubscriptionsResult result) {
        this.aEB.bk(result);
    }
}
