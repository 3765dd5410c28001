/*
 * Callback base whose four methods all throw UnsupportedOperationException. Only a(Status, zzbia)
 * is not final, so a subclass can accept that one reply while every other callback still fails
 * loudly.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

import java.util.Map;

class zzbhn extends zzbid {
    @Override
    public final void O(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(Status status, zzbia response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void a(Status status, Map configs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void a(Status status, byte[] payload) {
        throw new UnsupportedOperationException();
    }
}
